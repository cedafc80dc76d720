/*
 * Lazily supplies the settings list adapter, built around the controller's injected item factory.
 */
package app.model2

import adapter.ItemAdapter

internal class SettingsAdapterProvider(
    private val controller: SettingsScreenController,
) : () -> ItemAdapter {

    override fun invoke(): ItemAdapter {
        return ItemAdapter(controller.settingsItemFactory)
    }
}
