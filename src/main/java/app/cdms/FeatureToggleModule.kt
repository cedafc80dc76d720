package app.cdms

import app.config.FeatureToggleProvider
import fk.a_2

object FeatureToggleModule {

    /**
     * Always returns the provider from dataSource, whichever debug provider is passed.
     */
    fun provideFeatureToggleDataSource(
        debugDataSource: a_2<FeatureToggleProvider>,
        dataSource: a_2<FeatureToggleProvider>,
    ): FeatureToggleProvider {
        return dataSource.get()
    }
}
