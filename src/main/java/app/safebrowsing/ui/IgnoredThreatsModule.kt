/*
 * Supplies the ignored-threats screen's Dagger bindings: an ItemAdapter built from the injected
 * item factory, and the controller itself as ThreatActionsListener.
 */
package app.safebrowsing.ui

import adapter.ItemAdapter
import app.threats.ui.ThreatActionsListener
import app.threats.ui.ThreatItemsAdapter
import dagger.Module
import dagger.Provides

@Module
object IgnoredThreatsModule {

    @Provides
    fun provideAdapter(itemsFactory: ThreatItemsAdapter) = ItemAdapter(itemsFactory)

    @Provides
    internal fun threatResultsInteractions(controller: IgnoredThreatsController): ThreatActionsListener {
        return controller
    }
}
