/*
 * Each call builds a new ItemAdapter from the controller's current itemFactory.
 */
package app.scan.ui

import adapter.ItemAdapter

class ItemFactoryProvider(private val controller: ScanResultsController) : () -> ItemAdapter {
    override fun invoke(): ItemAdapter {
        return ItemAdapter(
            controller.itemFactory
        )
    }
}
