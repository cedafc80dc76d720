/*
 * Base Conductor controller for screens that connects a presenter to its view while attached. On
 * context availability it injects dependencies, prepares the theme and registers a lifecycle
 * listener, whose postCreateView step applies system-window fitting and optional keyboard
 * detection. On attach, the subclass's event stream goes to presenter.observe; each data object
 * passes through DataEventConsumer, which stores it in data, pushes it to dataRelay and calls
 * processData, while navigation actions go to handleNavigation. Subscriptions are cleared on
 * detach, but the presenter is disposed only in onDestroy. presenter is lateinit, so it must be
 * set before onAttach.
 */
package app.screen

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.activity.ActivityBase
import app.activity.BaseViewModel
import app.activity.InjectingActivity
import app.activity.SharedInstance
import app.logging.LogHelper
import app.conductor.routing.AppRouter
import app.events.UcrEvent
import app.rx.Schedulers2
import app.savedstate2.SavedStateHolder
import app.ui.hideKeyboard
import app.ui.notEqual
import app.ui.requestApplyInsetsCompat
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import talravik.ControllerInjector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import navargs.NavigationArgs
import resultstate.SerializableModel
import resultstate.Trackable
import tracking.source.UcrDispatcher

/**
 * Base [Controller] for screens: inflates the themed view, binds the presenter and tracks visibility.
 */

abstract class BaseView<E : Trackable, D : SerializableModel, X : NavigationArgs>(bundle: Bundle) : Controller(bundle), ThemeHost, ScreenHooks,
    VisibilityListener,
    SavedStateHolder {

    /**
     * Serializes the navigation args into the bundle that the primary constructor passes to
     * Controller as args.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override val statusBarColorRes: Int? = null
    /**
     * Rebuilt from args, so the extras match whatever bundle the controller was constructed with.
     */
    final override val extras: X = NavigationArgs.fromBundle(args)
    /**
     * Falls back to the Java simple name when the Kotlin simpleName is null, as for anonymous
     * classes.
     */
    open val tag: String by lazy {
        this::class.simpleName ?: this::class.java.simpleName
    }

    override val theme: Int? = null


    /**
     * Built on first use, which is onContextAvailable or the first view inflation.
     */
    private val themeDelegate: ScreenThemer by lazy(ThemeDelegateFactory(this))

    open val notes: String = ""

    //hooks
    val isSavedStateEnabled = true
    var isPending: Boolean = false
    val hideKeyboardOnAttach = true

    /**
     * Unset until the presenter's first emission; read it through dataNullable when that may not
     * have happened yet.
     */
    lateinit var data: D

    //START LIFECYCLE METHODS
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        d("onCreateView")
        // Inflation goes through the theme delegate's inflater so the screen's layout picks up its
        // theme.
        return inflateView(themeDelegate.createInflater(inflater), container)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        // savedViewState is dropped; subclasses override the two-argument overload instead.
        return onCreateView(inflater, container)
    }

    final override fun uprootAll() {
        // Only sets the Timber tag for the next log call.
        timber.log.Timber.Forest.tag(tag)
    }

    // re-emits the current data on layout changes while keyboard detection is enabled
    private val keyboardDetectionListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Before the first data arrives dataNullable is null, so layout passes emit nothing.
        dataNullable?.also { viewState ->
            dataRelay.accept(viewState)
        }
    }

    /**
     * A BehaviorRelay, so a new subscriber immediately receives the latest data.
     */
    val dataRelay: com.jakewharton.rxrelay3.Relay<D> = com.jakewharton.rxrelay3.BehaviorRelay.create()
    /**
     * Filled from the restored bundle in onRestoreInstanceState and copied into the outgoing
     * bundle in onSaveInstanceState.
     */
    override val savedInstanceState = Bundle()
    /**
     * Starts false and is set only by onViewVisible and onViewInvisible.
     */
    private var isViewVisible: Boolean by notEqual(false, VisibilityLogger(this))
    private val compositeDisposable = CompositeDisposable()
    /**
     * Its factory reads ucr, which is lateinit, so the first access must come after ucr has been
     * set.
     */
    val viewTrackerBehavior: ViewTracker by lazy(ViewTrackerFactory<E, D, X>(this))


    abstract fun createEventObservable(view: View): Observable<E>

    override fun i(message: String) {
        LogHelper.i(this, message)
    }

    override fun d(message: String) {
        LogHelper.d(this, message)
    }

    override fun v(message: String) {
        LogHelper.v(this, message)
    }

    override fun w(message: String) {
        LogHelper.w(this, message)
    }

    override fun wtf(message: String) {
        LogHelper.wtf(this, message)
    }

    override lateinit var ucr: UcrDispatcher
    /**
     * First used in onAttach; creating it also creates viewTrackerBehavior, so ucr must already be
     * set then.
     */
    private val baseViewVisibilityDetector: VisibilityTracker by lazy(ViewVisibilityDetectorFactory<E, D, X>(this))

    /**
     * Removes the listener that onContextAvailable adds.
     */
    final override fun detachLifecycleListener() {
        removeLifecycleListener(lifecycleListener)
    }

    final override val controller: Controller
        get() = this

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        d("onContextAvailable")
        ControllerInjector.inject(this)
        themeDelegate.onContextAvailable(context)
        addLifecycleListener(lifecycleListener)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        d("onAttach")
        // Paired with release() in onDetach, so each attach gets its own draw listener.
        baseViewVisibilityDetector.attachDrawListener()
        themeDelegate.applyTheme()

        if (shouldHideKeyboardOnAttach()) {
            view.hideKeyboard()
        }

        // Errors from the data stream go to RxErrorHandler, which rethrows them wrapped in a
        // RuntimeException instead of swallowing them.
        presenter.observe(createEventObservable(view))
            .subscribe(
                DataEventConsumer(this, view),
                RxErrorHandler
            ).also { addDisposable(it) }

        // Both subscriptions are added to compositeDisposable, so each attach subscribes anew and
        // each detach drops them.
        presenter.observeNavigationActions()
            .subscribe { navigationAction -> handleNavigation(navigationAction) }
            .also { addDisposable(it) }
    }

    override fun onDetach(view: View) {
        d("onDetach")
        // clear() rather than dispose() keeps the container usable for the subscriptions of the
        // next attach.
        compositeDisposable.clear()
        baseViewVisibilityDetector.release()
        presenter.emitNever()

        super.onDetach(view)

        // The theme is reset only after Controller's own detach has run.
        themeDelegate.resetTheme()
    }

    override fun onDestroyView(view: View) {
        d("onDestroyView")
        viewTrackerBehavior.cancelTracking()
        // Removes the keyboard listener that postCreateView adds only when keyboard detection is
        // enabled.
        view.viewTreeObserver.removeOnGlobalLayoutListener(keyboardDetectionListener)
        super.onDestroyView(view)
        // Drops every pending callback and message on the view's handler; isReleased is null only
        // when view.handler is null.
        val isReleased = view.handler?.let {
            it.removeCallbacksAndMessages(null)
            true
        }
        if (isReleased == null) {
            wtf("attempt to release missing handler")
        }
    }

    override fun onDestroy() {
        d("onDestroy")
        // The check avoids an UninitializedPropertyAccessException when the screen is destroyed
        // before presenter was assigned.
        if (this::presenter.isInitialized) {
            presenter.dispose()
        } else {
            wtf("Presenter is uninitialized in BaseView.onDestroy();")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Copied after super so the screen's own bundle holds everything that was restored.
        this.savedInstanceState.putAll(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The screen's bundle is copied into outState before Controller saves its own state.
        outState.putAll(savedInstanceState)
        super.onSaveInstanceState(outState)
    }
    //END LIFECYCLE METHODS

    // DATA HANDLER

    open fun processData(view: View, newData: D) {
        v("process data ${newData.javaClass.simpleName} from presenter")
    }

    abstract override val screenName: String?

    fun getScreenContext(): Context = themeDelegate.screenContext

    val baseActivity: InjectingActivity
        get() {
            // Throws IllegalStateException when there is no activity or it is not an
            // InjectingActivity.
            return (activity as? InjectingActivity)
                ?: throw IllegalStateException(
                    "An implementation error!. BaseActivity is expected here but was ".plus(
                        activity
                    )
                )
        }

    fun getAppRouter(): AppRouter? = null

    lateinit var appSchedulers: Schedulers2

    lateinit var presenter: BaseViewModel<E, D>

    /**
     * Null until the first data has been stored; data itself throws when read in that state.
     */
    val dataNullable: D?
        get() = if (::data.isInitialized) {
            data
        } else {
            null
        }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable += disposable
    }

    open fun transaction(
        pushTransitionHandler: ControllerChangeHandler? = null,
        popTransitionHandler: ControllerChangeHandler? = null,
        screenName: String? = null
    ):
        RouterTransaction =
        buildTransaction(
            pushTransitionHandler,
            popTransitionHandler,
            screenName
        )

    override fun trackBack() {
        BackClickTracker.trackBackClick(this)
    }

    open fun onTrackUiViewEvent(event: UcrEvent) {
    }

    override fun onViewInvisible(view: View) {
        isViewVisible = false
    }

    override fun onViewVisible(view: View) {
        isViewVisible = true
    }

    /**
     * The screen's own answer to back, asked first by [handleBack]; true when the screen handled it.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * The screen's own handler is asked first; Controller's default runs only when it returns
     * false.
     */
    override fun handleBack(): Boolean = onBackPressed() || super.handleBack()

    open fun shouldHideKeyboardOnAttach(): Boolean {
        return hideKeyboardOnAttach
    }

    /**
     * Forwards Conductor's postCreateView callback, which fires after the view has been created,
     * to this screen's postCreateView.
     */
    private val lifecycleListener: Controller.LifecycleListener = object : Controller.LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            this@BaseView.postCreateView(view)
        }
    }

    /**
     * Pops this screen from whichever router it is called on.
     */
    fun Router.popThisController() {
        popController(this@BaseView)
    }

    open fun handleNavigation(navigationAction: ActivityBase) {
        v("handle navigation: $navigationAction")
        // Only SharedInstance.INSTANCE is acted on, by popping this screen; any other action is
        // only logged.
        when (navigationAction) {
            SharedInstance.INSTANCE -> router.popThisController()
        }
    }

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup): View

    open fun shouldFitSystemWindows(): Boolean {
        return false
    }

    open fun isKeyboardDetectionEnabled(): Boolean {
        return false
    }

    open fun postCreateView(view: View) {
        d("postCreateView")
        // Assigned before insets are requested, so the re-applied insets take the current flag
        // into account.
        view.fitsSystemWindows = shouldFitSystemWindows()

        if (shouldFitSystemWindows()) {
            v("fits system windows and has additional padding")
            // Asks the activity's content view to apply insets again; this throws through
            // baseActivity when the activity is not an InjectingActivity.
            val windowView = baseActivity.findViewById<ViewGroup>(android.R.id.content)
            windowView?.requestApplyInsetsCompat()
        }

        if (isKeyboardDetectionEnabled()) {
            // Removed again in onDestroyView.
            view.viewTreeObserver.addOnGlobalLayoutListener(keyboardDetectionListener)
        }
    }

    override val themeTag: String
        get() = tag

    final override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        d("onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        d("onActivityResumed")
    }

    val isTrackingEnabled: Boolean = true

    /**
     * Defaults to true through the chain isScreenViewTracked, then isTrackingEnabled.
     */
    open val isEventTrackingEnabled: Boolean
        get() = isScreenViewTracked

    /**
     * Whether the screen sends its own "ui view" event (ViewTracker); a screen shown inside another
     * one's layout turns it off.
     */
    open val isScreenViewTracked: Boolean
        get() = isTrackingEnabled

    /**
     * Set false by a host that hides this screen without detaching it; VisibilityTracker counts
     * the screen visible only while it is true.
     */
    var isViewVisibleHint: Boolean = true

    /**
     * Empty hook that subclasses may override.
     */
    open fun onHostVisibilityChanged(isVisible: Boolean) {
    }

    companion object {
        /**
         * The default transaction of [controller] (see Controller.transactionWithDefaults).
         */
        @JvmStatic
        fun transactionWithDefaults(controller: Controller, tag: String? = null): RouterTransaction =
            controller.transactionWithDefaults(tag = tag)
    }
}
