/*
 * Reports a scan-button click by pushing a tracking event onto the presenter's event relay, tagged
 * with the screen name, button label and notes.
 */
package app.antivirus.dashboard

import android.view.View
import app.scan.TrackStartScanClickUiEvent
import io.reactivex.rxjava3.functions.Consumer

class ScanButtonClickListener(
    val presenter: DashboardScreen
) : Consumer<View> {
    override fun accept(it: View) {
        presenter.eventRelay.accept(
            TrackStartScanClickUiEvent(
                presenter.screenName,
                "btn_scan",
                presenter.notes
            )
        )
    }
}
