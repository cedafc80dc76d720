package app.antivirus.dashboard

import analytics.AbstractEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Throws ClassCastException if the card's parent is not an AntivirusDashboardViewController.
 */
internal class LastScanClickConsumer(private val card: LastScanCardViewController) : Consumer<AbstractEvent> {
    override fun accept(event: AbstractEvent) {
        (card.parentController as AntivirusDashboardViewController).toScanResults("btn_last_scan")
    }

}
