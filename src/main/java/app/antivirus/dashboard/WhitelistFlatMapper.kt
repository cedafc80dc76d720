package app.antivirus.dashboard

import analytics.OnLastScanClickUiEvent
import android.view.View
import io.reactivex.rxjava3.functions.Function

/** A tap on the last-scan card, as the card reports it: from the dashboard, by the card. */
internal class WhitelistFlatMapper(private val card: LastScanCardViewController) : Function<View, OnLastScanClickUiEvent> {
    override fun apply(view: View): OnLastScanClickUiEvent = OnLastScanClickUiEvent(card.screenName, "btn_last_scan")
}
