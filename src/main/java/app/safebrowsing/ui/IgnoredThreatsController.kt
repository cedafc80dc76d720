/*
 * Shows the list of ignored threats, or an empty state, and relays user actions on them as events.
 * Actions go into eventRelay, which the base activity reads through createEventObservable, and new
 * screen data comes back through updateWithData. Deleting takes two steps: onDeleteThreatClick
 * stores the threat and its list index and opens a confirmation dialog. onPositiveCtaClicked then
 * emits the delete event and clears both fields, while onNegativeCtaClicked redraws the stored
 * row. Once any operation result is SUCCESS or ERROR, a DefaultEvent is emitted and snackbar-style
 * messages are shown.
 */
package app.safebrowsing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.anchorfree.ultraav.R
import app.avui.showErrorText
import app.avui.showMessageResource
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import adapter.ItemAdapter
import app.threat.operation.CompositeThreatOperationResult as ThreatOperationResult
import app.injection.BaseAvActivity
import app.ads.AdProvider
import app.dialog.ControllerCtaListener
import app.dispatch.ResolveThreatNavigator.Companion.toResolveThreat
import app.events.buildUiClickEventWithDefaults
import app.events.core.DefaultEvent
import app.events.core.DefaultEventBase
import app.events.core.IgnoredThreatsUiData
import app.events.core.LoadIgnoredThreatNativeAdUiEvent
import app.events.core.OnDeleteThreatClickUiEvent
import app.events.core.OnThreatPathClickUiEvent
import app.scan.ui.showDeleteThreatDialog
import app.scan.ui.showThreatPathDialog
import app.scan4.Threat
import app.threats.ui.ThreatActionsListener
import app.threats.ui.ThreatItem
import app.threats.ui.ThreatItemsAdapter
import app.threats.ui.makeThreatItemsSwipeable
import app.ui.binding.IgnoredThreatsBinding
import app.ui.enableBackButton
import navargs.NavigationArgs
import resultstate.ResultState

class IgnoredThreatsController(
    bundle: Bundle
) : BaseAvActivity<DefaultEventBase, IgnoredThreatsUiData, NavigationArgs, IgnoredThreatsBinding>(
    bundle
), ControllerCtaListener, ThreatActionsListener {

    /**
     * Lets callers pass navigation arguments directly; they are turned into the Bundle the primary
     * constructor takes.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    @Inject
    internal lateinit var adProvider: AdProvider

    @Inject
    internal lateinit var itemFactory: ThreatItemsAdapter

    @Inject
    internal lateinit var threatsAdapter: ItemAdapter

    /**
     * Holds the threat awaiting delete confirmation; it stays set until the positive dialog button
     * consumes it.
     */
    private var threatToDelete: Threat? = null
    /**
     * List position of the pending threat, or -1 when no ThreatItem matches it.
     */
    private var threatIndexToDelete: Int? = null
    /**
     * A PublishRelay keeps no past values, so events accepted before anyone subscribes are lost.
     */
    private val eventRelay: Relay<DefaultEventBase> = PublishRelay.create()
    override val screenName = "scn_ignored_threats"

    override fun IgnoredThreatsBinding.afterViewCreated() {
        toolbarIgnoredThreats.enableBackButton()
        rvIgnoredThreats.adapter = threatsAdapter
        rvIgnoredThreats.makeThreatItemsSwipeable()
        // Posting defers the ad-load event to a later main-thread message instead of sending it
        // during view setup.
        root.post {
            eventRelay.accept(
                LoadIgnoredThreatNativeAdUiEvent(
                    adProvider.onIgnoredThreats,
                    Long.MAX_VALUE
                )
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = IgnoredThreatsBinding.inflate(inflater, container, false)

    override fun IgnoredThreatsBinding.createEventObservable(): Observable<DefaultEventBase> = eventRelay

    override fun IgnoredThreatsBinding.updateWithData(newData: IgnoredThreatsUiData) {
        val isEmpty = newData.ignoredThreats.isEmpty()
        val hasThreats = !isEmpty
        // The transition starts only when visibility flips. For example, if the list held 2
        // threats and now holds 0, the list was visible but hasThreats is false, so the swap is
        // animated.
        if (rvIgnoredThreats.isVisible != hasThreats) {
            TransitionManager.beginDelayedTransition(
                rootIgnoredThreats,
                AutoTransition()
                    .addTarget(rvIgnoredThreats)
                    .addTarget(emptyStateIgnoredThreats)
            )
        }
        rvIgnoredThreats.isVisible = hasThreats
        emptyStateIgnoredThreats.isVisible = isEmpty
        threatsAdapter.submitList(
            itemFactory.createIgnoredThreatsItems(
                newData.ignoredThreats,
                newData.nativeAdData
            )
        )

        // allResults is checked as a whole, but each message below is shown only by the result
        // whose own state is SUCCESS or ERROR.
        if (newData.allResults.any { it.uiState == ResultState.SUCCESS || it.uiState == ResultState.ERROR }) {
            eventRelay.accept(DefaultEvent.INSTANCE)
            newData.deleteThreatResult.showMessage(R.string.scan_results_threat_deleted)
            newData.unIgnoreThreatResult.showMessage(R.string.scan_results_threat_un_ignored)
        }
    }

    /**
     * Reports the ignored-threat count as text, or an empty string before any data has arrived.
     */
    override val notes: String
        get() = dataNullable?.ignoredThreats?.size?.toString() ?: ""

    override fun onDeleteThreatClick(threat: Threat) {
        ucr.trackEvent(
            buildUiClickEventWithDefaults(
                screenName,
                "btn_delete",
                threat.malwareName
            )
        )
        threatToDelete = threat
        // Matches by equality on ThreatItem entries only, so ad items and other rows are skipped.
        threatIndexToDelete = threatsAdapter.currentList.indexOfFirst {
            it is ThreatItem && it.threat == threat
        }
        showDeleteThreatDialog()
    }

    override fun onResolveThreatClick(threat: Threat) {
        router.toResolveThreat(screenName, "auto", threat, true)
    }

    override fun onThreatPathClick(threat: Threat) {
        showThreatPathDialog(threat)
        eventRelay.accept(OnThreatPathClickUiEvent(screenName, "btn_path", threat))
    }

    override fun onPositiveCtaClicked(dialogTag: String) {
        // Other dialog tags are ignored. If no threat is pending, confirming does nothing.
        if (dialogTag == "dlg_delete") {
            threatToDelete
                ?.let { threat ->
                    threatToDelete = null
                    threatIndexToDelete = null
                    eventRelay.accept(OnDeleteThreatClickUiEvent(threat))
                }
        }
    }

    override fun onNegativeCtaClicked(dialogTag: String) {
        if (dialogTag == "dlg_delete") {
            // Rebinds only the stored row so it is drawn again from its current item. The pending
            // threat stays set.
            threatIndexToDelete?.let { index ->
                threatsAdapter.notifyItemRangeChanged(index, 1)
            }
        }
    }

    /**
     * SUCCESS shows the given string, anchored to the toolbar. ERROR shows the throwable's message
     * only when one exists, and other states show nothing.
     */
    private fun ThreatOperationResult.showMessage(@StringRes stringRes: Int) {
        val binding = this@IgnoredThreatsController.binding
        when (uiState) {
            ResultState.SUCCESS ->
                avActivity.showMessageResource(stringRes, anchorView = binding.toolbarIgnoredThreats)
            ResultState.ERROR ->
                this.throwable?.message?.let {
                    avActivity.showErrorText(it, anchorView = binding.toolbarIgnoredThreats)
                }
            else -> Unit
        }
    }
}
