/*
 * Hosts the app's screens in a Conductor router attached in onCreate, which starts the launch flow
 * and adds an app-version listener for router changes. A separate, lazily built alert router shows
 * overlay controllers in the alert container with a fade. Snackbar messages go through a presenter
 * bound to the main container and dismissed on destroy. Back presses go to the alert router first,
 * then to initialize, which writes back-navigation extras and pops the main router. New intents
 * are handled as deep links unless the launch flow is showing, and activity results are published
 * on a relay that callers filter by request code.
 */
package com.anchorfree.ultraav.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.activity.ActivityResult
import app.activity.ActivityResultObserver
import app.activity.InjectingActivity
import app.avui.AlertRouterFactory
import app.avui.AppVersionRouterListener
import app.avui.MatchIdPredicate
import app.avui.PurchaseEventProvider
import app.avui.SnackbarPresenter
import app.conductor.routing.setRootIfTagAbsent
import app.conductor.routing.trackHardwareBackPressed
import app.deeplink.isAppLaunchFlowControllerShown
import app.deeplink.startLaunchFlow
import app.deeplink2.DeeplinkConfiguration
import app.deeplink2.DeeplinkHandler
import app.screen.ExtrasProvider
import app.screen.ScreenNamed
import app.screen.buildTransaction
import app.ui.binding.ActivityMainBinding
import app.ui.getStatusBarHeight
import app.ui.performHapticFeedbackDefault
import app.ui.setPaddingRelativeCompat
import app.ui.setupRecursiveInsetsMode
import app.avui.MessageDisplay as AdMessageDisplay
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import talravik.HasControllerInjector as ControllerInjector
import dagger.android.DispatchingAndroidInjector
import debugmenu.DebugMenu
import deeplink.DeeplinkHandler as AvDeeplinkHandler
import deeplink.DeeplinkIntentFactory
import deeplink.deeplinkPlacement
import io.reactivex.rxjava3.core.Maybe
import timber.log.Timber

/**
 * The presenter is given the main container in onCreate, so message calls belong after that point.
 */
open class AvActivity(
    private val showMessageDelegate: SnackbarPresenter = SnackbarPresenter()
) : InjectingActivity(), AdMessageDisplay, ControllerInjector, ActivityResultObserver,
        PurchaseEventProvider {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Attached in onCreate; onBackPressed, initialize and onNewIntent all rely on it.
     */
    lateinit var router: Router
    /**
     * Nothing in this class assigns these lateinit fields; they must be set from outside before
     * use.
     */
    internal lateinit var avDeepLinkProvider: DeeplinkIntentFactory
    internal lateinit var debugMenu: DebugMenu
    /**
     * onNewIntent casts this to AvDeeplinkHandler, so another implementation throws
     * ClassCastException there.
     */
    lateinit var deeplinkHandler: DeeplinkHandler

    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun controllerInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * All four message methods forward their arguments unchanged to the presenter.
     */
    override fun showError(messageRes: Int, autoHide: Boolean, withTopPaddingDp: Float, topAnchor: View?) {
        showMessageDelegate.showError(messageRes, autoHide, withTopPaddingDp, topAnchor)
    }

    override fun showMessage(messageRes: Int, autoHide: Boolean, withTopPaddingDp: Float, topAnchor: View?) {
        showMessageDelegate.showMessage(messageRes, autoHide, withTopPaddingDp, topAnchor)
    }

    override fun showError(message: String, autoHide: Boolean, withTopPaddingDp: Float, topAnchor: View?) {
        showMessageDelegate.showError(message, autoHide, withTopPaddingDp, topAnchor)
    }

    override fun showMessage(message: String, autoHide: Boolean, withTopPaddingDp: Float, topAnchor: View?) {
        showMessageDelegate.showMessage(message, autoHide, withTopPaddingDp, topAnchor)
    }

    /**
     * Built on first access, which may be the first back press rather than the first showAlert.
     */
    val alertRouter: Router by lazy(AlertRouterFactory(this))

    fun showAlert(controller: Controller) {
        binding.mainContainer.performHapticFeedbackDefault()
        // The transaction is tagged TAG so setRootIfTagAbsent can look for an existing alert
        // before setting a new root.
        alertRouter.setRootIfTagAbsent(
            controller.buildTransaction(
                FadeChangeHandler(),
                FadeChangeHandler(),
                null
            ).tag(TAG)
        )

        // The fade transition runs only when the container becomes visible, not on every alert.
        if (binding.alertContainer.visibility != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.mainContainer, transition)
            binding.alertContainer.visibility = View.VISIBLE
        }
    }

    // Marks the screen being returned to as the source of the back navigation, then pops the router.
    final override fun initialize() {
        // Example: with backstack [A, B, C], from is B and to is C, so B's extras get C's screen
        // name and "btn_back". With a single entry, nothing is written.
        router.backstack
            .takeLast(2)
            .map { it.controller }
            .let { preapreToBackVerification: List<Controller> ->
                if (preapreToBackVerification.size == 2) {
                    val from = preapreToBackVerification[0]
                    val to = preapreToBackVerification[1]

                    if (to is ScreenNamed) {
                        // Nothing is written if the screen name is null, if from is not an
                        // ExtrasProvider, or if its extras are null.
                        to.screenName?.let {
                            val extras = (from as? ExtrasProvider)?.extras
                            extras?.sourcePlacement = it
                            extras?.sourceAction = "btn_back"
                        }
                    }
                }
            }

        // When the router cannot pop, the platform's default back handling runs.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    fun clearMessages() {
        showMessageDelegate.dismissAll()
    }

    /**
     * Only errors are dismissed here; clearMessages dismisses everything.
     */
    fun hideMessages() {
        showMessageDelegate.dismissErrors()
    }

    /**
     * Called by the sign-up screen once the account exists, before it leaves: the errors of the
     * failed attempts go, so that only the success message is left.
     */
    fun onAccountCreated() {
        hideMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and fullscreen layout flags are set before super.onCreate. Content then draws
        // behind the status bar, which is why the alert container is padded by the status bar
        // height below.
        setTheme(R.style.UltraTheme_Screen_TransparentStatusBar)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.run {
            setContentView(root)

            showMessageDelegate.init(mainContainer)

            // attachRouter restores the saved backstack from savedInstanceState.
            router = Conductor.attachRouter(this@AvActivity, controllerContainer, savedInstanceState).also {
                it.startLaunchFlow(TAG, intent)
                it.addChangeListener(
                    AppVersionRouterListener(this@AvActivity)
                )
            }

            resources?.let {
                alertContainer.setPaddingRelativeCompat(0, it.getStatusBarHeight(), 0, 0)
            }

            controllerContainer.setupRecursiveInsetsMode()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Timber.i("handle deeplink >> onNewIntent = $intent")
        // Stored first, so getIntent returns the newest intent even when handling stops early.
        setIntent(intent)

        if (router.isAppLaunchFlowControllerShown()) {
            return
        }

        // Falls back to TAG when the intent carries no placement.
        val deepLinkPlacement = intent.deeplinkPlacement ?: TAG

        (deeplinkHandler as AvDeeplinkHandler).handleDeeplink(
            DeeplinkConfiguration(intent, router, deepLinkPlacement)
        )
    }

    final override fun onBackPressed() {
        // Tracking comes before the alert check, so every hardware back press is counted.
        router.trackHardwareBackPressed()

        if (alertRouter.handleBack()) {
            return
        }

        initialize()
    }

    final override fun onDestroy() {
        showMessageDelegate.dismissAll()
        super.onDestroy()
    }

    /**
     * A PublishRelay replays nothing; results are seen only by callers subscribed when they
     * arrive.
     */
    private val activityResults: Relay<ActivityResult> = PublishRelay.create()

    override fun observeActivityResult(
        intent: Intent,
        requestCode: Int
    ): Maybe<ActivityResult> {
        // Example: for requestCode 7, a result for 3 is skipped; the first result for 7 completes
        // the Maybe.
        return activityResults.filter(MatchIdPredicate(requestCode)).firstElement().also {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Emitted before super, so observers see the result first.
        activityResults.accept(
            ActivityResult(requestCode, resultCode, data)
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "AvActivity"
        /**
         * One shared 300 ms fade is used by all instances.
         */
        private val transition: Transition = TransitionSet()
            .addTransition(Fade())
            .setDuration(300)
    }
}
