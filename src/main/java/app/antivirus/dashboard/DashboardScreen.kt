/*
 * Runs the antivirus dashboard screen: it hosts child controllers for the last scan, the settings
 * button and the safe-browsing banner, shows scan progress and status, and sends user and scan
 * events upstream. Programmatic events go into eventRelay, and createEventObservable merges them
 * with the tap streams into the single event stream the base class consumes. Each DashboardUiData
 * arrives in updateWithData, which stores its scanState in a notEqual delegate paired with
 * ScanStateHandler and refreshes visibility of the surrounding views. handleScanStatus turns each
 * ScanState into a progress value, status text, a delayed error message or navigation to the
 * results. A START_SCAN extra is only recorded in afterViewCreated; the scan itself starts on the
 * next updateWithData, after authorization.
 */
package app.antivirus.dashboard

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ads.AdProvider
import app.conductor.routing.setRootIfTagAbsent
import app.dialog.ControllerCtaListener
import app.dialog.DialogController
import app.dialog.DialogViewExtras
import app.injection.BaseAvActivity
import app.debugflags.Failed
import app.debugflags.InProgress
import app.debugflags.ScanProgressCancelled
import app.debugflags.ScanProgressCompleted
import app.debugflags.ScanProgressIdle
import app.debugflags.ScanProgressUpdatingSignatures
import app.debugflags.ScanState
import app.model2.SettingsViewController
import navargs.NavigationArgs
import app.permissions2.PermissionsListener
import app.permissions2.openPermissionsScreen
import app.product.SupportTag
import app.profilemenu.AuthorizationGate
import app.provider.SafeBrowsingBannerController
import app.savedstate2.EmptyCallback
import app.savedstate2.savedState
import app.scan.ConnectedEvent
import app.scan.DashboardUiData
import app.scan.ErrorEvent
import app.scan.OnScanUiEvent
import app.scan.PausedEvent
import app.scan.ResumedEvent
import app.scan.TrackStartScanClickUiEvent
import app.scan.TrackableEvent
import app.scan.ui.ScanController
import app.scan.ui.ScanResultsController
import app.scan.ui.toScanResults
import app.avui.showErrorText
import app.screen.PermissionFlow
import app.screen.rootRouter
import app.screen.transactionWithDefaults
import app.ui.AlwaysTrueFunction
import app.ui.binding.DashboardBinding
import app.ui.notEqual
import app.ui.scaleDownOnTap
import app.ui.scaleUpOnTap
import app.ui.setSmartClickListener
import app.ui.smartClicks
import app.ui.smartClicksOnComputation
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/**
 * Serves as the dashboard controller and as its own dialog, scan and permissions listener, so the
 * cancel dialog, the results screen and the permissions screen call back into this instance.
 */
class DashboardScreen(bundle: Bundle) :
    BaseAvActivity<TrackableEvent, DashboardUiData, DashboardExtras, DashboardBinding>(bundle),
    ControllerCtaListener, ScanController, PermissionsListener {

    constructor(args: DashboardArgs) : this(args.toBundle(null))

    lateinit var transitionFactory: ScanTransitionFactory
    lateinit var adPlacementIdProvider: AdProvider
    internal lateinit var handler: Handler
    internal lateinit var authDirector: AuthorizationGate

    override val screenName: String = "scn_dashboard"

    /**
     * Covers only the notification permission; afterViewCreated starts it on API 33 and above.
     */
    private val permissionChecker = PermissionFlow(
        1,
        listOf(Manifest.permission.POST_NOTIFICATIONS),
        this
    )
    private var lastNativeAdData: SupportTag? = null

    /**
     * A PublishRelay keeps no past values, so an event accepted while nothing is subscribed to the
     * merged stream is not delivered later.
     */
    internal val eventRelay: Relay<TrackableEvent> = PublishRelay.create()

    /**
     * Makes the extras' dashboardAction be read once per screen; isAutoScanDelayed carries a
     * START_SCAN request from afterViewCreated to the next updateWithData.
     */
    private var isExtrasActionsHandled by savedState(false, EmptyCallback)
    private var isAutoScanDelayed by savedState(false, EmptyCallback)

    /**
     * Each of these is a notEqual delegate paired with an updater object built from this screen;
     * currentProgress starts at -1, which differs from both 0 and 100, the values handleScanStatus
     * sets directly.
     */
    var isInScanningMode by notEqual(false, ScanViewStateUpdater(this))
    private var progressValueVisible by notEqual(false, ScanProgressVisibilityUpdater(this))
    private var scanState: ScanState? by notEqual<ScanState?>(null, ScanStateHandler(this))
    private var currentProgress by notEqual(-1, ScanProgressUpdater(this))

    var scanStarted = false
    var hasPreviousScan = false

    /**
     * A plain field rather than a savedState one, so only this instance stops asking after its
     * first request.
     */
    private var shouldRequestPermission = true

    /**
     * Only yields "first scan" once data is present and reports no previous scan; with null data
     * the result is an empty string, so a missing value and an existing last scan give the same
     * notes.
     */
    override val notes: String
        get() = when {
            dataNullable?.isLastScanAvailable == false -> "first scan"
            else -> ""
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): DashboardBinding =
        DashboardBinding.inflate(inflater, container, false)

    override fun DashboardBinding.afterViewCreated() {
        // These names match the ScanResultsTransitionChangeHandler keys, so the logo and scan
        // button can be paired with views on the results screen during the transition.
        dashboardLogo.transitionName = "ScanResultsTransitionChangeHandler.antivirus_logo"
        dashboardScanCtaContainer.dashboardScanCta.transitionName =
            "ScanResultsTransitionChangeHandler.scan_cta_to_results_circle"

        // Both view-state delegates are set back to false on every view creation.
        isInScanningMode = false
        progressValueVisible = false

        val lastScanController = getChildRouter(lastScanContainer)
        lastScanController.setLastScanViewControllerAsRoot(screenName)

        // The scan button grows on tap only while NotScanningCondition holds; the cancel button
        // always shrinks.
        dashboardScanCtaContainer.dashboardScanCta.scaleUpOnTap(NotScanningCondition(this@DashboardScreen))
        dashboardCancelScanCta.scaleDownOnTap(AlwaysTrueFunction.ALWAYS_TRUE)

        dashboardCancelScanCta.setSmartClickListener {
            showCancelScanDialog()
        }

        val settingsButton = SettingsViewController(NavigationArgs.create(screenName, notes))
        val settingsButtonRouter = getChildRouter(settingsButtonContainer)
        // Setting the root only when its tag is absent keeps a recreated view from stacking a
        // second settings controller; the banner below follows the same pattern.
        settingsButtonRouter.setRootIfTagAbsent(settingsButton.transactionWithDefaults())

        val safeBrowsingBannerController = SafeBrowsingBannerController(NavigationArgs.create(screenName, notes))
        val safeBrowsingBannerRouter = getChildRouter(safeBrowsingBannerContainer)
        safeBrowsingBannerRouter.setRootIfTagAbsent(safeBrowsingBannerController.transactionWithDefaults())

        if (!isExtrasActionsHandled) {
            isExtrasActionsHandled = true
            val dashboardAction = extras.dashboardAction
            when (dashboardAction) {
                ScanMode.START_SCAN -> isAutoScanDelayed = true
                else -> Unit
            }
        }
        // The permission is requested only on API 33 and above, and the flag is cleared only when
        // a request is actually started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shouldRequestPermission) {
            if (!permissionChecker.allPermissionsGranted()) {
                permissionChecker.startGrandPermissionFlow(PermissionLogger)
                //Запрашиваем разрешение только один раз
                shouldRequestPermission = false
            }
        }
    }

    /**
     * For example, Failed sets progress to 100, emits OnScanUiEvent and shows the error 700 ms
     * later, while Completed navigates to the results at once with source "auto"; whatever the
     * case, progress visibility then follows status.isProgressVisible.
     */
    fun handleScanStatus(status: ScanState) {
        when (status) {
            is ScanProgressCompleted -> {
                setCurrentProgress(100)
                eventRelay.accept(OnScanUiEvent)
                toScanResults("auto")
            }
            is ScanProgressIdle -> binding.dashboardScanCtaContainer.dashboardScanCta.setValue(100f)
            is ScanProgressCancelled -> binding.dashboardScanCtaContainer.dashboardScanCta.setValue(0f)
            is ScanProgressUpdatingSignatures -> {
                binding.dashboardScanStatus.setText(R.string.dashboard_scan_status_update)
                setCurrentProgress(0)
            }
            is Failed -> {
                setCurrentProgress(100)
                eventRelay.accept(OnScanUiEvent)
                val error = status.error
                val showScanError = { handleScanErrorData(error) }
                // onDestroyView removes pending callbacks, so a message queued for a screen whose
                // view is gone is dropped.
                handler.postDelayed(showScanError, 700L)
            }
            is InProgress -> {
                binding.dashboardScanStatus.text = context.getString(
                    R.string.dashboard_scan_status_app, status.title
                )
                setCurrentProgress(status.percent)
            }
        }
        progressValueVisible = status.isProgressVisible
    }

    override fun DashboardBinding.createEventObservable(): Observable<TrackableEvent> {
        // ignoreElements keeps the click side effect but adds no items to the merged stream.
        val profileObservable = dashboardProfile.smartClicks(ProfileClickListener(this@DashboardScreen))
            .ignoreElements()

        // Every tap on the text or the circle reaches ScanButtonClickListener, but only taps that
        // pass IdleScanStatePredicate reach ScanCtaClickListener; the stream itself emits nothing.
        val scanCtaObservable = Observable.merge(
            dashboardScanCtaContainer.dashboardScanButtonText.smartClicksOnComputation(),
            dashboardScanCtaContainer.dashboardScanCta.smartClicksOnComputation()
        )
            .doOnNext(ScanButtonClickListener(this@DashboardScreen))
            .filter(IdleScanStatePredicate(this@DashboardScreen))
            .doOnNext(ScanCtaClickListener(this@createEventObservable, this@DashboardScreen))
            .ignoreElements()

        // The only tap stream that emits, mapping the tap to an event and navigating only after it
        // has been passed downstream.
        val safeBrowsingBannerObservable = dashboardSafeBrowsingLabel.smartClicksOnComputation()
            .map(SafeBrowsingBannerMapper)
            .doAfterNext(NorneZoNavigator(this@DashboardScreen))

        return eventRelay.mergeWith(profileObservable)
            .mergeWith(scanCtaObservable)
            .mergeWith(safeBrowsingBannerObservable)
    }

    override fun DashboardBinding.updateWithData(newData: DashboardUiData) {
        // The deferred scan runs at most once: the flag is cleared before authorizeAndRun, which
        // receives requiredBeforeManipulation and starts the scan with placement
        // "btn_notification".
        if (isAutoScanDelayed) {
            isAutoScanDelayed = false
            authDirector.authorizeAndRun(
                newData.requiredBeforeManipulation, "notification_click"
            ) { startScan("btn_notification", "complete_scan") }
        }
        scanState = newData.scanState
        hasPreviousScan = data.isLastScanAvailable
        // The last-scan block shows only when a previous scan exists and no scan is running.
        binding.lastScanContainer.isVisible = hasPreviousScan && !isInScanningMode
        // All three tap targets are enabled again on every data update.
        listOf(
            binding.dashboardProfile,
            binding.dashboardScanCtaContainer.dashboardScanButtonText,
            binding.dashboardScanCtaContainer.dashboardScanCta
        )
            .map { it.isEnabled = true }
        with(dashboardScanCtaContainer) {
            dashboardScanButtonText.setText(
                if (newData.isLastScanAvailable) R.string.dashboard_run_scan else R.string.dashboard_run_first_scan
            )
        }

        // The ad container appears only during a scan and only once it holds an ad view.
        dashboardAdView.isVisible = dashboardAdView.childCount > 0 && isInScanningMode
        dashboardSafeBrowsingLabel.isVisible = !isInScanningMode && data.isSafeBrowsingActive
        safeBrowsingBannerContainer.isVisible = !isInScanningMode && data.isSafeBrowsingActive

        // Each update with askForPermissions set emits ResumedEvent, pops back to this screen and
        // opens the permissions screen.
        if (newData.askForPermissions) {
            eventRelay.accept(ResumedEvent.INSTANCE)
            (rootRouter).popToTag(DashboardScreen.TAG)

            router.openPermissionsScreen(screenName, "auto", this@DashboardScreen)
        }
    }

    override fun onPositiveCtaClicked(dialogTag: String) {
        // Positive answers from other dialogs are ignored.
        if (dialogTag == DIALOG_CANCEL_SCAN_TAG) {
            eventRelay.accept(PausedEvent.INSTANCE)
        }
    }

    /**
     * The arguments are ignored: pushes always fade, no pop handler is set and TAG is used, so
     * popToTag(TAG) can find this screen.
     */
    override fun transaction(
        pushChangeHandler: ControllerChangeHandler?,
        popChangeHandler: ControllerChangeHandler?,
        tag: String?
    ): RouterTransaction = super.transaction(FadeChangeHandler(), null, TAG)

    /**
     * The tracking event is accepted before ErrorEvent, so subscribers see them in that order.
     */
    override fun startScan(placement: String, action: String) {
        scanStarted = true
        eventRelay.accept(TrackStartScanClickUiEvent(placement, action, notes))
        eventRelay.accept(ErrorEvent.INSTANCE)
    }

    override fun toScanResults(sourceAction: String) {
        rootRouter.popToTag(DashboardScreen.TAG)
        router.toScanResults(
            screenName,
            sourceAction,
            this
        )
    }

    /**
     * The dialog is pushed on the root router with this screen as listener, so its positive button
     * returns through onPositiveCtaClicked.
     */
    private fun showCancelScanDialog() = context.run {
        val extras = DialogViewExtras(
            sourcePlacement = screenName,
            sourceAction = "btn_cancel",
            title = getString(R.string.cancel_scan_dialog_title),
            text = getString(R.string.cancel_scan_dialog_description),
            positiveCta = getString(R.string.cancel_scan_dialog_positive_cta),
            negativeCta = getString(R.string.cancel_scan_dialog_negative_cta),
            dialogTag = DIALOG_CANCEL_SCAN_TAG,
            positiveTrackingAction = "btn_ok",
            negativeTrackingAction = "btn_close"
        )
        rootRouter.pushController(
            DialogController.createDefaultTransaction(DialogController(this@DashboardScreen, extras))
        )
    }

    override fun handleBack(): Boolean {
        return when {
            // While scanning, back opens the cancel dialog and is reported handled instead of
            // leaving.
            isInScanningMode -> {
                showCancelScanDialog()
                true
            }
            else -> super.handleBack()
        }
    }

    override fun onDestroyView(view: View) {
        // Pending delayed error messages and ad views are cleared before the base class tears the
        // view down.
        handler.removeCallbacksAndMessages(null)
        binding.dashboardAdView.removeAllViews()
        super.onDestroyView(view)
    }

    fun emitCancelScan() {
        eventRelay.accept(ConnectedEvent.INSTANCE)
    }

    @JvmName("updateCurrentProgress") // the delegated currentProgress has a private setter of this JVM name
    private fun setCurrentProgress(value: Int) {
        currentProgress = value
    }

    override fun restartScan() {
        // Pops any screens above the dashboard first, then starts a new scan with the results
        // screen's tag as placement.
        rootRouter.popToTag(TAG)
        startScan(ScanResultsController.TAG, "btn_restart_scan")
    }

    /** The screen's background is dropped while the scanning-mode transition runs. */
    fun setBackground(isShown: Boolean = true) {
        // Without a view or background this does nothing; alpha 0 hides the background without
        // removing it.
        bindingNullable?.root?.background?.alpha = if (isShown) 255 else 0
    }

    /** A scan that failed: its error in a message over the toolbar. */
    private fun handleScanErrorData(error: Throwable) {
        // An error without a message shows nothing.
        error.message?.let { avActivity.showErrorText(it, anchorView = bindingNullable?.toolbarDashboard) }
    }

    companion object {
        /**
         * Equal to screenName; transaction tags this screen with it and popToTag uses it to return
         * here.
         */
        const val TAG = "scn_dashboard"
        private const val DIALOG_CANCEL_SCAN_TAG = "dlg_cancel_check"
    }
}
