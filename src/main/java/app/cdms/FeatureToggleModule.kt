/*
 * Supplies the FeatureToggleProvider by resolving dataSource each time it is called.
 */
package app.cdms

import app.config.FeatureToggleProvider
import javax.inject.Provider

object FeatureToggleModule {

    fun provideFeatureToggleDataSource(
        debugDataSource: Provider<FeatureToggleProvider>,
        dataSource: Provider<FeatureToggleProvider>,
    ): FeatureToggleProvider {
        return dataSource.get()
    }
}
