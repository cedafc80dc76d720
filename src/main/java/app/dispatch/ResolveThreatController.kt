/*
 * Shows one threat's name and file path in a hideable bottom sheet with delete, ignore and restore
 * buttons. The extras' ignored flag decides whether ignore or restore is visible. Clicks on the
 * three buttons are turned into UI events by the mapper classes and merged with a private relay
 * into the screen's event stream. When incoming UI data holds a finished operation result, the
 * controller pushes ScreenStartedEvent back through that relay. It then shows a success or error
 * message for each result and hides the sheet. Tapping the background also hides the sheet.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.avui.showErrorText
import app.avui.showMessageResource
import app.injection.BaseAvActivity
import app.scan4.Threat
import app.threat.ResolveThreatEvent
import app.threat.ResolveThreatUiData
import app.threat.ScreenStartedEvent
import app.threat.operation.CompositeThreatOperationResult
import app.ui.binding.ResolveThreatBinding
import app.ui.setSmartClickListener
import app.ui.smartClicksOnComputation
import com.anchorfree.bottom.sheet.CustomBottomSheetBehaviour
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import resultstate.ResultState

class ResolveThreatController(
        bundle: Bundle
) : BaseAvActivity<ResolveThreatEvent, ResolveThreatUiData, ResolveThreatExtras, ResolveThreatBinding>(bundle) {

        /**
         * Lets callers pass typed extras; they are turned into a bundle with toBundle(null), so
         * construction always goes through the bundle constructor.
         */
        constructor(
                extras : ResolveThreatExtras
        ) : this(extras.toBundle(null))

        override fun shouldFitSystemWindows(): Boolean = false
        /**
         * PublishRelay keeps nothing, so a value accepted before the merged stream from
         * createEventObservable is subscribed is lost; only updateWithData feeds it.
         */
        private val eventRelay: Relay<ResolveThreatEvent> = PublishRelay.create()
        /**
         * Read once at construction; the cast throws unless the base class's extras are a
         * ResolveThreatExtras.
         */
        private val threat = (extras as ResolveThreatExtras).threat
        override val screenName: String = "dlg_threat"

        override val notes: String
                get() = threat.malwareName

        companion object {
                /**
                 * Gives the mapper classes in this package access to the private threat.
                 */
                fun extractThreat(controller: ResolveThreatController): Threat{
                        return controller.threat
                }
        }

        val bottomSheetBehaviour : CustomBottomSheetBehaviour<ConstraintLayout>
            get() {
                // Looked up again on each access, so binding must exist; the cast fails unless the
                // container's behaviour is a CustomBottomSheetBehaviour.
                val behaviour = BottomSheetBehavior.from(binding.resolveThreatContainer) as CustomBottomSheetBehaviour<ConstraintLayout>
                return behaviour
            }

        override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ResolveThreatBinding {
                return ResolveThreatBinding.inflate(inflater, container, false)
        }

        /**
         * The passed handlers are ignored: push uses a 20 ms fade whose false argument keeps the
         * previous view in place behind the sheet, and pop uses a default fade.
         */
        override fun transaction(from: ControllerChangeHandler?, to: ControllerChangeHandler?, tag: String?): RouterTransaction {
                return super.transaction(
                    FadeChangeHandler(
                        20L,
                        false,
                    ), FadeChangeHandler(), tag
                )
        }

        override fun ResolveThreatBinding.afterViewCreated() {
                // Exactly one of the two buttons shows: isIgnored true shows restore, false shows
                // ignore.
                ignoreThreatCta.isVisible = !(extras as ResolveThreatExtras).isIgnored
                unIgnoreThreatCta.isVisible = (extras as ResolveThreatExtras).isIgnored
                malwareName.text = threat.malwareName
                filePath.text = threat.filePath
                val behaviour = bottomSheetBehaviour
                // Set before the hidden state because the behaviour accepts STATE_HIDDEN only when
                // it is hideable.
                behaviour.isHideable = true
                // the sheet starts hidden
                behaviour.state = BottomSheetBehavior.STATE_HIDDEN
                behaviour.addBottomSheetAvailableListener(ProviderAdapter(this@ResolveThreatController))
                // A tap outside the sheet closes it through the same hidden state that
                // updateWithData uses.
                resolveThreatBackground.setSmartClickListener {
                        this@ResolveThreatController.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                }
        }

        /**
         * Each button's clicks come from smartClicksOnComputation and are mapped to that button's
         * own event type.
         */
        override fun ResolveThreatBinding.createEventObservable(): Observable<ResolveThreatEvent> {
                val delete = deleteThreatCta
                        .smartClicksOnComputation()
                        .map(
                            DeleteThreatMapper(
                                controller = this@ResolveThreatController,
                            )
                        )

                val ignore = ignoreThreatCta
                        .smartClicksOnComputation()
                        .map(IgnoreThreatMapper(this@ResolveThreatController))

                val unIgnore = unIgnoreThreatCta
                        .smartClicksOnComputation()
                        .map(RestoreThreatMapper(this@ResolveThreatController))

                // The relay is merged in so that updateWithData can put ScreenStartedEvent into
                // the same stream as the click events.
                return Observable.merge(delete, ignore, unIgnore, eventRelay)
        }

        override fun ResolveThreatBinding.updateWithData(newData: ResolveThreatUiData) {
                val results: Iterable<CompositeThreatOperationResult> =
                        newData.allResults
                // Nothing happens until at least one result is SUCCESS or ERROR. For example, a
                // successful delete with the other two results in other states shows only the
                // deleted message and then hides the sheet.
                if (results.any { it.uiState == ResultState.SUCCESS || it.uiState == ResultState.ERROR }) {
                        eventRelay.accept(ScreenStartedEvent)

                        showMessage(newData.deleteThreatResult, R.string.scan_results_threat_deleted)
                        showMessage(newData.unIgnoreThreatResult, R.string.scan_results_threat_un_ignored)
                        showMessage(newData.ignoreThreatResult, R.string.scan_results_threat_ignored)
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                }
        }

        /**
         * Only SUCCESS and ERROR give feedback; every other state is skipped.
         */
        private fun showMessage(result: CompositeThreatOperationResult, messageResId: Int) {
                when (result.uiState) {
                        ResultState.SUCCESS -> {
                                avActivity.showMessageResource(messageResId)
                        }
                        ResultState.ERROR -> {
                                // If there is no throwable or its message is null, no error text
                                // is shown, yet updateWithData still hides the sheet.
                                result.throwable?.message?.let { avActivity.showErrorText(it) }
                        }
                        else -> Unit
                }

        }
}
