/*
 * Shows the results of the last scan as a header and a list of threat items, and turns user
 * actions into events on eventRelay. Restart-scan clicks are the exception: they call the target
 * ScanController directly and add no events. Each updateWithData call does the following: it
 * renders the data, pops this screen when no last scan exists, shows toasts for finished delete or
 * ignore operations, and returns to the dashboard tag after a successful delete-all. Deletion
 * takes two steps. An item callback stores the pending threat or threats and pushes a dialog.
 * onPositiveCtaClicked then matches the dialog tag, clears the pending state and emits the delete
 * event. The header view holder exists only between onCreateView and onDestroyView.
 */
package app.scan.ui

import adapter.ItemAdapter
import app.ads.AdProvider
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseAvActivity
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import app.avui.showErrorText
import app.avui.showMessageResource
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.screen.rootRouter
import app.screen.transactionWithDefaults
import app.ui.binding.ScanResultsBinding as ScreenScanResultsBinding
import app.dialog.ControllerCtaListener
import app.dialog.DialogController
import app.dialog.DialogViewExtras
import app.events.buildUiClickEventWithDefaults as buildUiClickEvent
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.scan4.Threat
import navargs.NavigationArgs
import app.threat.operation.CompositeThreatOperationResult
import analytics.AbstractEvent
import analytics.DataEvent
import analytics.LoadResultsNativeAdUiEvent
import analytics.OnDeleteAllThreatsClickUiEvent
import analytics.OnDeleteThreatClickUiEvent
import analytics.OnThreatPathClickUiEvent
import analytics.ReadyEvent
import analytics.ScanResultsUiData
import app.dispatch.ResolveThreatNavigator.Companion.toResolveThreat
import app.conductor.routing.setRootIfTagAbsent
import app.savedstate2.savedState
import app.model2.SettingsViewController
import app.threats.ui.ScanResultsHeaderViewHolder
import app.threats.ui.ThreatItemsAdapter as ScanResultsItemFactory
import app.threats.ui.ThreatActionsListener
import app.threats.ui.ThreatItem
import app.threats.ui.makeThreatItemsSwipeable
import app.ui.dpToPx
import app.ui.enableBackButton
import app.ui.smartClicks
import resultstate.ResultState

class ScanResultsController(bundle: Bundle) :
    BaseAvActivity<AbstractEvent, ScanResultsUiData, NavigationArgs, ScreenScanResultsBinding>(bundle),
    ControllerCtaListener,
    ThreatActionsListener {

    /**
     * The NavigationArgs are packed into a Bundle, so every instance goes through the Bundle
     * constructor, which Conductor also uses when it recreates the controller.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    @Inject
    internal lateinit var itemFactory: ScanResultsItemFactory

    @Inject
    internal lateinit var adPlacementProvider: AdProvider


    override val screenName: String = TAG

    /**
     * The adapter is lazy so that itemFactory is read only on first use, which must come after
     * injection.
     */
    private val threatsAdapter: ItemAdapter by lazy { ItemAdapter(itemFactory) }

    // The controller that opened this screen is set as its target controller.
    internal val scanController: ScanController by object : ReadOnlyProperty<ScanResultsController, ScanController> {
        // The target is cast again on every read. This fails with an exception if the target is
        // unset or is not a ScanController; buildScanResultsTransaction sets it.
        override fun getValue(thisRef: ScanResultsController, property: KProperty<*>): ScanController =
            thisRef.targetController as ScanController
    }

    /**
     * A PublishRelay passes events only to current subscribers and never terminates, so events
     * accepted while nothing is subscribed are lost.
     */
    private val eventRelay: Relay<AbstractEvent> = PublishRelay.create()

    // The native ad load is requested only once for this screen, also across state restores.
    private var isLoadAdEventSent by savedState(false)

    private var header: ScanResultsHeaderViewHolder? = null

    /**
     * These three fields hold the pending deletion between the item click and the dialog answer.
     * They are plain fields, so they do not survive a state restore.
     */
    private var threatToDelete: Threat? = null
    private var threatsToDelete: List<Threat>? = null
    private var threatIndexToDelete: Int? = null

    /**
     * attachToParent is false because the framework attaches the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ScreenScanResultsBinding {
        return ScreenScanResultsBinding.inflate(inflater, container, false)
    }

    /**
     * ignoreElements keeps the restart clicks as a side effect only, so the merged stream carries
     * just the relay's events.
     */
    override fun ScreenScanResultsBinding.createEventObservable(): Observable<AbstractEvent> {
        return eventRelay.mergeWith(
            ctaRestartScan.smartClicks { scanController.restartScan() }.ignoreElements()
        )
    }

    override fun ScreenScanResultsBinding.afterViewCreated() {
        scanResultsLogo.transitionName = "ScanResultsTransitionChangeHandler.antivirus_logo"
        toolbarScanResults.enableBackButton()
        rvScanResults.adapter = threatsAdapter
        rvScanResults.makeThreatItemsSwipeable()
        // setRootIfTagAbsent keeps a recreated view from stacking a second settings controller in
        // the child router.
        val settingsTransaction = SettingsViewController(NavigationArgs.create(screenName, notes)).transactionWithDefaults()
        val childRouter = getChildRouter(settingsButtonContainer)
        childRouter.setRootIfTagAbsent(settingsTransaction)
    }

    override fun ScreenScanResultsBinding.updateWithData(newData: ScanResultsUiData) {
        // Only the first data update after creation or restore sends the ad-load and ready events.
        if (!isLoadAdEventSent) {
            isLoadAdEventSent = true
            eventRelay.accept(LoadResultsNativeAdUiEvent(adPlacementProvider.onScanResults, Long.MAX_VALUE))
            eventRelay.accept(ReadyEvent.INSTANCE)
        }
        if (!newData.isLastScanAvailable) {
            router.popController(this@ScanResultsController)
            return
        }
        val results = newData.allResults
        // The header gets the in-progress flag when any single result is still IN_PROGRESS.
        val inProgress = results.any { it.uiState === ResultState.IN_PROGRESS }
        header?.bindFromAdapter(
            itemFactory.createHeaderItem(newData.lastScanResult, inProgress),
            emptyList()
        )
        val items = itemFactory.createScanResultItems(
            newData.lastScanResult,
            newData.nativeAdData
        )
        threatsAdapter.submitList(items)
        // Only the first finished result (SUCCESS or ERROR) triggers the event and the messages,
        // and then the loop stops. For example, the states [IN_PROGRESS, ERROR, SUCCESS] handle
        // everything once, at the second entry. With no finished result, nothing is shown.
        for (result in results) {
            val uiState = result.uiState
            if (uiState === ResultState.SUCCESS || result.uiState === ResultState.ERROR) {
                eventRelay.accept(DataEvent.INSTANCE)
                showMessage(newData.deleteAllThreatsResult, com.anchorfree.ultraav.R.string.scan_results_all_threats_deleted)
                showMessage(newData.deleteThreatResult, com.anchorfree.ultraav.R.string.scan_results_threat_deleted)
                showMessage(newData.ignoreThreatResult, com.anchorfree.ultraav.R.string.scan_results_threat_ignored)
                if (newData.deleteAllThreatsResult.uiState === ResultState.SUCCESS) {
                    // After all threats are deleted, the router pops back to the controller tagged
                    // as the dashboard.
                    router.popToTag("scn_dashboard")
                }
                break
            }
        }
        // With threats present, the list gets 48dp of bottom padding and top gravity. With none,
        // the padding is zero and the content is centred vertically.
        val noThreatsDetected = newData.lastScanResult.discoveredThreats.isEmpty()
        scrollViewScanResults.setPadding(
            0,
            0,
            0,
            if (noThreatsDetected) 0 else dpToPx(
                context,
                48.0f
            )
        )
        scrollableContainerScanResults
            .setGravity(if (noThreatsDetected) Gravity.CENTER_VERTICAL else Gravity.TOP)
    }

    /**
     * The return value is null when an ERROR result has no throwable message, so no error text is
     * shown. Other states return Unit and show nothing.
     */
    private fun showMessage(result: CompositeThreatOperationResult, messageResId: Int): Unit? {
        val binding = binding
        return when (result.uiState) {
            ResultState.SUCCESS -> {
                avActivity.showMessageResource(messageResId, anchorView = binding.toolbarScanResults)
            }
            ResultState.ERROR -> {
                val message = result.throwable?.message
                message?.let { avActivity.showErrorText(it, anchorView = binding.toolbarScanResults) }
            }
            else -> Unit
        }
    }

    /**
     * super creates the binding first, so the header can then be built from it. savedViewState ==
     * null tells the header whether this is a fresh view or a restored one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedViewState)
        header = ScanResultsHeaderViewHolder(binding.scanResultHeader.scanResultHeaderRoot, savedViewState == null)
        return view
    }

    /**
     * notes is the threat count as text, for example "3", and is empty before any data arrives. It
     * is sent with click events and settings navigation.
     */
    override val notes: String
        get() {
            val data = dataNullable
            return if (data != null) data.lastScanResult.discoveredThreats.size.toString() else ""
        }

    /**
     * With data and no threats, this returns false and leaves back handling to the router. With
     * threats, or before data arrives, the screen pops itself and consumes the back press.
     */
    override fun handleBack(): Boolean {
        if (dataNullable != null) {
            val lastScanResult = data.lastScanResult
            if (lastScanResult.discoveredThreats.isEmpty()) {
                return false
            }
        }
        router.popController(this)
        return true
    }

    /**
     * The dialog is pushed on the root router, and its dialogTag is what later routes the answer
     * to the delete-all branch of onPositiveCtaClicked.
     */
    override fun onDeleteAllThreatsClick(threats: List<Threat>) {
        val context = context
        ucr.trackEvent(buildUiClickEvent(screenName, "btn_delete_all", notes))
        threatsToDelete = threats
        val extras = DialogViewExtras(
            screenName,
            "btn_delete_all",
            title = context.getString(com.anchorfree.ultraav.R.string.delete_all_threats_dialog_title),
            text = context.getString(com.anchorfree.ultraav.R.string.delete_all_threats_dialog_description),
            positiveCta = context.getString(com.anchorfree.ultraav.R.string.delete_threat_dialog_positive_cta),
            negativeCta = context.getString(com.anchorfree.ultraav.R.string.delete_threat_dialog_negative_cta),
            dialogTag = DELETE_ALL_DIALOG_TAG,
            positiveTrackingAction = "btn_ok",
            negativeTrackingAction = "btn_close"
        )
        val dialogTransaction = DialogController.createDefaultTransaction(DialogController(this, extras))
        rootRouter.pushController(dialogTransaction)
    }

    override fun onDeleteThreatClick(threat: Threat) {
        ucr.trackEvent(buildUiClickEvent(screenName, "btn_delete", threat.malwareName))
        threatToDelete = threat
        // The row index is stored so that a cancel can rebind that one row.
        threatIndexToDelete = threatsAdapter.getCurrentList().indexOfFirst { it is ThreatItem && it.threat == threat }
        showDeleteThreatDialog()
    }

    /**
     * Each branch clears its pending state before emitting, so a repeated positive click finds
     * null and returns without sending a second delete event.
     */
    override fun onPositiveCtaClicked(dialogTag: String) {
        when (dialogTag) {
            "dlg_delete" -> {
                val deleted = threatToDelete ?: return
                threatToDelete = null
                threatIndexToDelete = null
                eventRelay.accept(OnDeleteThreatClickUiEvent(deleted))
            }
            DELETE_ALL_DIALOG_TAG -> {
                val deleted = threatsToDelete ?: return
                threatsToDelete = null
                eventRelay.accept(OnDeleteAllThreatsClickUiEvent(deleted))
            }
            CLOSE_SCREEN_DIALOG_TAG -> {
                router.popController(this)
            }
        }
    }

    override fun onNegativeCtaClicked(dialogTag: String) {
        // On cancel, the stored row is rebound, so a row changed by the swipe is drawn from its
        // item again. The pending threat itself is not cleared here.
        if (dialogTag == "dlg_delete" && threatIndexToDelete != null) {
            threatsAdapter.notifyItemRangeChanged(threatIndexToDelete!!, 1, null)
        }
    }

    /**
     * The tracking event is emitted before the path dialog opens.
     */
    override fun onThreatPathClick(threat: Threat) {
        eventRelay.accept(
            OnThreatPathClickUiEvent(
                screenName,
                "btn_path", threat
            )
        )
        showThreatPathDialog(threat)
    }

    override fun onResolveThreatClick(threat: Threat) {
        router.toResolveThreat(screenName, "auto", threat, false)
    }

    /**
     * The adapter is detached and the header dropped so that neither keeps the destroyed view
     * alive.
     */
    override fun onDestroyView(view: View) {
        header = null
        binding.rvScanResults.adapter = null
        super.onDestroyView(view)
    }

    override fun transaction(
        pushHandler: ControllerChangeHandler?,
        popHandler: ControllerChangeHandler?,
        tag: String?
    ): RouterTransaction {
        // The passed handlers are ignored. Both push and pop always use a new
        // ScanResultsTransitionHandler, while the tag is kept.
        return super.transaction(ScanResultsTransitionHandler(), ScanResultsTransitionHandler(), tag)
    }

    companion object {
        /**
         * TAG serves as this screen's name and is the tag that toScanResults checks before
         * pushing.
         */
        const val TAG: String = "scn_results"

        val lottieAnimations: List<Int> = listOf(
            com.anchorfree.ultraav.R.raw.checkmark_animation,
            com.anchorfree.ultraav.R.raw.exclamation_mark_animation
        )

        private const val CLOSE_SCREEN_DIALOG_TAG = "dlg_back"
        private const val DELETE_ALL_DIALOG_TAG = "dlg_delete_all"
    }
}
