/*
 * Exposes SafeBrowsingLabelsSource as the LabelProvider, passing the same instance through.
 */
package app.cdms

import safebrowsing.LabelProvider

object BlacklistModule {

    fun provideBlacklistLabelsDataSource(source: SafeBrowsingLabelsSource): LabelProvider =
        source
}
