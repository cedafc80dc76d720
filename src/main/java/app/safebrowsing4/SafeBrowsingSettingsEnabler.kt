/*
 * Consumer that runs for each close-banner event and calls resetSafeBrowsing on the mapper's
 * settings.
 */
package app.safebrowsing4

import io.reactivex.rxjava3.functions.Consumer

class SafeBrowsingSettingsEnabler(private val transformer: SafeBrowsingBannerMapper) : Consumer<CloseBannerUiEvent> {

    override fun accept(it: CloseBannerUiEvent) {
        transformer.safeBrowsingSettings.resetSafeBrowsing()
    }

}
