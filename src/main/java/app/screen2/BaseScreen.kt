/*
 * Base for Conductor screens that ties injection, theming, analytics and disposables to the
 * controller lifecycle. When a context arrives, the screen is injected, the theme delegate is
 * prepared, and a listener is registered that calls postCreateView after view creation.
 * onCreateView inflates the subclass's inflateView through the delegate's themed inflater.
 * onAttach applies the theme and tracks a UI view event, onDetach resets the theme, and onDestroy
 * hands the screen to CompositeDisposables.
 */
package app.screen2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.InjectingActivity
import app.conductor.routing.AppRouter
import app.events.EventBuilders
import app.rx.CompositeDisposables
import app.rx.HasCompositeDisposable
import app.screen.BackClickTracker
import app.screen.Loggable
import app.logging.LogHelper
import app.screen.ScreenHooks
import app.screen.ScreenThemer
import app.screen.ThemeProvider
import app.screen.buildTransaction
import app.ui.requestApplyInsetsCompat
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import talravik.ControllerInjector
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navargs.NavigationArgs
import timber.log.Timber
import tracking.source.UcrDispatcher
import ui.fragment.BindingFragment

abstract class BaseScreen(bundle: Bundle) : Controller(bundle), Loggable, ScreenHooks, ThemeProvider, HasCompositeDisposable {

    final override val controller: Controller
        get() = this

    /**
     * Parsed once from the controller's args during construction, so the bundle must already hold
     * NavigationArgs data.
     */
    override val extras: NavigationArgs = NavigationArgs.fromBundle(args)

    /**
     * Filled by ControllerInjector in onContextAvailable; reading it before then throws, and
     * onAttach relies on it.
     */
    override lateinit var ucr: UcrDispatcher

    /**
     * A null name skips UI view tracking in onAttach and makes themeTag fall back to the class
     * name.
     */
    abstract override val screenName: String?

    private val themeDelegate by lazy { ScreenThemer(this) }

    /**
     * Serialises the args with toBundle(null) and goes through the bundle constructor, so extras
     * is re-read from that bundle.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Passed as the notes of the UI view event sent on attach.
     */
    open val notes: String = ""

    /**
     * The screen's arguments as the type [T] they were created with (throws if they are another
     * type).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getExtrasAs")
    fun <T : NavigationArgs> getExtras(): T = extras as T

    /** Whether the screen shows a back button; screens with one say so. */
    open fun backEnabled(): Boolean = false

    /** Whether the screen may be closed without a choice (a promo's close button); screens that may say so. */
    open val dismissible: Boolean = false

    val containerView: View?
        get() = view

    override val theme: Int? = null

    override val statusBarColorRes: Int?
        get() = null

    /**
     * For example, a screen named "home" uses home, while an unnamed one uses its fully qualified
     * class name.
     */
    override val themeTag: String
        get() = screenName ?: javaClass.name

    final override fun logThemeTag() {
        Timber.tag(themeTag)
    }

    override fun trackBack() {
        BackClickTracker.trackBackClick(this)
    }

    override fun d(message: String) = LogHelper.d(this, message)
    override fun i(message: String) = LogHelper.i(this, message)
    override fun v(message: String) = LogHelper.v(this, message)
    override fun w(message: String) = LogHelper.w(this, message)
    override fun wtf(message: String) = LogHelper.wtf(this, message)

    /**
     * The theme is applied after super. An event is then built from screenName and the extras'
     * source placement and action; if the builder returns null, nothing is tracked.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        Timber.d("onAttach $screenName")
        themeDelegate.applyTheme()

        screenName?.also {
            EventBuilders.buildUiViewEvent(it, extras.sourcePlacement, extras.sourceAction, notes)?.run { ucr.trackEvent(this) }
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        Timber.d("onDetach $screenName")
        themeDelegate.resetTheme()
    }

    /**
     * Injection comes first so that ucr and the other injected fields exist before the rest runs.
     * The listener then routes view creation to postCreateView.
     */
    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        ControllerInjector.inject(controller)
        themeDelegate.onContextAvailable(context)
        addLifecycleListener(lifecycleListener)
    }

    /**
     * Kept as one instance so that detachLifecycleListener removes the same object that was added.
     */
    private val lifecycleListener = ThemeLifecycleListener(this)

    /**
     * Final so every screen inflates through the themed inflater; subclasses supply their layout
     * only through inflateView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflateView(themeDelegate.createInflater(inflater), container)
    }

    open fun transaction(pushHandler: ControllerChangeHandler?, popHandler: ControllerChangeHandler?, screenName: String?): RouterTransaction =
        buildTransaction(pushHandler, popHandler, screenName)

    final override fun onDestroy() {
        CompositeDisposables.subscribeManagedClear(this)
    }

    // The activity is read, but no router is ever returned.
    val appRouter: AppRouter?
        get() {
            activity
            return null
        }

    final override fun detachLifecycleListener() {
        removeLifecycleListener(lifecycleListener)
    }

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup): View

    open fun fitsSystemWindows(): Boolean = false

    /**
     * Runs after view creation. When fitsSystemWindows() is true and the host is an
     * InjectingActivity, insets are re-requested on the content view so the flag takes effect;
     * with other activities, only the flag is set.
     */
    open fun postCreateView(view: View) {
        view.fitsSystemWindows = fitsSystemWindows()

        if (fitsSystemWindows()) {
            val activity = activity
            if (activity is InjectingActivity) {
                activity.findViewById<ViewGroup>(android.R.id.content)?.requestApplyInsetsCompat()
            }
        }
    }

    companion object {
        /**
         * Both change handlers default to FadeChangeHandler(), and the fragment's own screenName is passed
         * through.
         */
        fun BindingFragment<*>.newTransaction(
            pushHandler: ControllerChangeHandler? = FadeChangeHandler(),
            popHandler: ControllerChangeHandler? = FadeChangeHandler()
        ): RouterTransaction = transaction(pushHandler, popHandler, screenName)
    }
}
