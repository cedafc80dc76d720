/*
 * A splash screen controller that decides, on each data update, where the app goes next. The
 * injected DeeplinkHandler first builds screens for the launch intent in an InMemoryRouter. If it
 * handles the intent, the intent is cleared and that backstack goes onto the root router, either
 * behind the dashboard or on its own. Otherwise onboarding is shown in the child router, the safe
 * browsing promo is opened from this router, or the dashboard is opened. The firstLaunch flag
 * picks the splash transition for the first update and a fade after that.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.animation.ext.preCacheLottieAnimations
import app.antivirus.dashboard.DashboardArgs
import app.antivirus.dashboard.showDashboard
import app.conductor.routing.InMemoryRouter
import app.deeplink2.DeeplinkConfiguration
import app.injection.BaseAvActivity
import app.launch.AppLaunchUiData
import app.onboarding.showOnlyOnboarding
import app.provider.showSafeBrowsingPromo
import app.scan.ui.ScanResultsController
import app.screen.getRootRouter
import app.transition.SplashChangeHandler
import app.ui.binding.SplashScreenBinding
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import deeplink.DeeplinkHandler
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import navargs.NavigationArgs
import resultstate.Trackable
import timber.log.Timber

/**
 * Shows splash animation and navigates further throughout the app.
 */
class SplashController : BaseAvActivity<Trackable, AppLaunchUiData, LaunchExtras, SplashScreenBinding> {

    companion object {
        const val TAG = "scn_splash"
    }

    override val screenName: String = TAG
    override fun shouldFitSystemWindows() = false
    /**
     * This stays true until the first updateWithData finishes, and createChangeHandler reads it.
     */
    private var firstLaunch = true

    @Inject
    internal lateinit var deeplinkHandler: DeeplinkHandler

    constructor(bundle: Bundle) : super(bundle)

    constructor(extras: LaunchExtras) : this(extras.toBundle(null))

    /**
     * This is created lazily from binding.root, so the view must exist on first use. The pop mode
     * keeps the view when the root controller is popped.
     */
    private val childRouter: Router by lazy {
        getChildRouter(binding.root, TAG).apply {
            setPopRootControllerMode(Router.PopRootControllerMode.POP_ROOT_CONTROLLER_BUT_NOT_VIEW)
        }
    }

    override fun SplashScreenBinding.afterViewCreated() {
        // The placeholder is only seeded when the router is empty, so a router that already holds
        // controllers keeps them.
        if (childRouter.backstackSize <= 0) {
            val placeholder = PlaceholderController(NavigationArgs.create(screenName, "auto"))
            childRouter.setRoot(placeholder.transaction(null, null))
        }
        preCacheLottieAnimations(context, ScanResultsController.lottieAnimations.toIntArray(), immediate = false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SplashScreenBinding =
        SplashScreenBinding.inflate(inflater, container, false)

    override fun SplashScreenBinding.createEventObservable(): Observable<Trackable> = Observable.never()

    override fun SplashScreenBinding.updateWithData(newData: AppLaunchUiData) {
        Timber.d("$screenName :: $newData")
        val deeplinkHandleRouter = InMemoryRouter()
        val launchIntent = extras.deeplinkIntent
        // A missing intent is checked as an empty Intent, so shouldOpenDashboard is computed on
        // every update.
        val shouldOpenDashboard = deeplinkHandler.shouldOpenDashboard(launchIntent ?: Intent())
        // The deeplink only runs when an intent exists, and its screens go into the in-memory
        // router rather than a visible one. For a dashboard target the pushes animate; otherwise
        // they swap instantly.
        val deeplinkHandled = launchIntent != null && deeplinkHandler.handleDeeplink(
            DeeplinkConfiguration(
                launchIntent, deeplinkHandleRouter, screenName,
                pushChangeHandler = if (shouldOpenDashboard) createChangeHandler() else SimpleSwapChangeHandler()
            )
        )

        when {
            deeplinkHandled -> {
                Timber.v(">>> handleDeeplink")
                // Clearing the intent stops a later update from handling the same deeplink again.
                extras.clearDeeplinkIntent()

                if (shouldOpenDashboard) {
                    // The deeplink's backstack is passed to showDashboard as extra transactions.
                    openDashboard(deeplinkHandleRouter.backstack)
                } else {
                    this@SplashController.getRootRouter().setBackstack(
                        deeplinkHandleRouter.backstack,
                        SimpleSwapChangeHandler()
                    )
                }
            }

            newData.showOnboarding -> {
                Timber.v(">>> to onboarding")
                childRouter.showOnlyOnboarding(NavigationArgs.create(TAG, "auto"), createChangeHandler())
            }

            newData.showSafeBrowsingPromo -> {
                Timber.v(">>> to safe browsing promo")
                router.showSafeBrowsingPromo(screenName)
            }

            else -> openDashboard()
        }

        // From here on, createChangeHandler returns FadeChangeHandler.
        firstLaunch = false
    }

    private fun createChangeHandler(): AnimatorChangeHandler =
        if (firstLaunch) SplashChangeHandler() else FadeChangeHandler()

    private fun openDashboard(
        extraTransactions: List<RouterTransaction> = emptyList()
    ) {
        Timber.v(">>> to dashboard")
        showDashboard(
            getRootRouter(),
            DashboardArgs(screenName),
            createChangeHandler(),
            extraTransactions
        )
    }

    override fun transaction(
        pushChangeHandler: ControllerChangeHandler?,
        popChangeHandler: ControllerChangeHandler?,
        tag: String?
    ): RouterTransaction {
        // The given handlers and tag are ignored, so this controller is always tagged TAG, the tag
        // that isAppLaunchFlowControllerShown checks for.
        return super.transaction(null, null, TAG)
    }
}
