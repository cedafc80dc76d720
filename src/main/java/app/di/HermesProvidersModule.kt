package app.di

import app.config.ConnectionRatingSurveyProvider
import app.config.EndpointOverrides
import app.config.EndpointSource
import app.config.FeatureToggleProvider
import app.config.Loader
import app.config.SdSourceProvider
import app.config.VpnProtocolsProvider
import app.debugconfig.ConfigObservable
import app.features.ConnectionRatingRepository
import app.features.CountryIsoSource
import app.features.EndpointRepository
import app.features.ServerLocationRepository
import app.features.VpnProtocolRepository
import app.features2.FeatureToggleStream
import app.features2.PremiumStatusRepository
import app.loading.ResultLoader
import app.settings.CurrentLocationSource
import app.settings.DebugConfigSource
import app.settings.UserCountrySource
import app.settings.UserPremiumSource
import app.sources.CountryIsoAdapter
import app.sources.DebugConfigAdapter
import app.sources.PremiumStatusAdapter
import app.sources.ServerLocationAdapter
import gpr.tracking.GprEndpointRepository
import tracking.source.SdTrackingSource

/**
 * Provides the adapters between the Hermes API sources and the interfaces used by the application.
 */
object HermesProvidersModule {

    // Requires an instance of VpnProtocolsProvider
    internal fun provideAvailableVpnProtocolsRepository(src: VpnProtocolsProvider): VpnProtocolRepository =
        AvailableVpnProtocolsRepositoryImpl(src)

    // Requires an instance of CountryIsoSource
    internal fun provideUserCountryRepository(src: CountryIsoSource): UserCountrySource =
        CountryIsoAdapter(src)

    // Requires an instance of PremiumStatusRepository
    internal fun providePremiumUseCase(src: PremiumStatusRepository): UserPremiumSource =
        PremiumStatusAdapter(src)

    // Requires an instance of ServerLocationRepository
    internal fun provideLocationRepository(src: ServerLocationRepository): CurrentLocationSource =
        ServerLocationAdapter(src)

    // Requires an instance of ConfigObservable
    internal fun provideUseDebugEmbeddedConfig(src: ConfigObservable): DebugConfigSource =
        DebugConfigAdapter(src)

    // Requires an instance of Loader
    internal fun provideTimeWallSettingsSource(src: Loader): ResultLoader =
        TimeWallSettingsSource(src)

    // Requires an instance of SdSourceProvider
    fun provideSdTrackingRepositoryCoroutineApi(src: SdSourceProvider): SdTrackingSource =
        SdTrackingRepository(src)

    // Requires an instance of FeatureToggleProvider
    internal fun provideFeatureToggleSource(src: FeatureToggleProvider): FeatureToggleStream =
        FeatureToggleSource(src)

    // Requires an instance of EndpointOverrides
    internal fun provideGprEndpointDataSource(src: EndpointOverrides): GprEndpointRepository =
        GprEndpointDataSource(src)

    // Requires an instance of EndpointSource
    internal fun provideTrackingEndpointDataSource(src: EndpointSource): EndpointRepository =
        GprEndpointDataSource(src)

    // Requires an instance of ConnectionRatingSurveyProvider
    internal fun provideConnectionRatingSurveyDataSource(src: ConnectionRatingSurveyProvider): ConnectionRatingRepository =
        ConnectionRatingSurveySource(src)
}
