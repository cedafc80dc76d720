package app.antivirus.dashboard

import analytics.AbstractEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Throws ClassCastException if the card's parent is not a DashboardScreen.
 */
internal class LastScanClickConsumer(private val card: LastScanCardViewController) : Consumer<AbstractEvent> {
    override fun accept(event: AbstractEvent) {
        (card.parentController as DashboardScreen).toScanResults("btn_last_scan")
    }

}
