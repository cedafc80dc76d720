/*
 * Provides EliteApiService instances by pulling each of its seventeen dependencies from its own
 * javax.inject.Provider. The constructor only stores the providers, and get() resolves all of them
 * at call time, in the order of the EliteApiService constructor arguments. Nothing is cached here,
 * so each get() builds a new service, and whether its dependencies are shared depends on how the
 * injected providers are scoped.
 */
package api2;

import api.converter.AppsFlyerInstallConverter;
import api.converter.BNLinkRequestConverter;
import api.converter.GoogleSigninRequestConverter;
import api.converter.HexaLinkRequestConverter;
import api.converter.MagicLinkRequestConverter;
import api.converter.PurchaseRequestConverter;
import api.converter.SigninRequestConverter;
import api.converter.SignupRequestConverter;
import api.converter.StatusRequestConverter;
import api.converter.UserRemoveConverter;
import api.converter.BelnoLorConverter;

import app.domains.DomainsParser;
import app.domains.DomainsUrlBuilder;
import app.features.DeviceInfoRepository;
import app.features.TokenRepository;

import tracking.source.ClientDataProvider;

/**
 * Uses the raw Provider type, so the element types are checked only by the casts in get(). A
 * provider that returns the wrong type fails there with a ClassCastException, not at construction.
 */
public final class ApiServiceFactory implements javax.inject.Provider {
    /**
     * Every provider field is public final and assigned exactly once in the constructor. A null
     * provider is accepted at construction and only fails with a NullPointerException on the first
     * get().
     */
    public final javax.inject.Provider domainsParserProvider;
    public final javax.inject.Provider clientDataProvider;
    public final javax.inject.Provider domainsUrlBuilderProvider;
    public final javax.inject.Provider deviceInfoRepositoryProvider;
    public final javax.inject.Provider tokenRepositoryProvider;
    public final javax.inject.Provider apiSettingsProvider;
    public final javax.inject.Provider statusRequestConverterProvider;
    public final javax.inject.Provider purchaseRequestConverterProvider;
    public final javax.inject.Provider magicLinkRequestConverterProvider;
    public final javax.inject.Provider signupRequestConverterProvider;
    public final javax.inject.Provider signinRequestConverterProvider;
    public final javax.inject.Provider bnLinkRequestConverterProvider;
    public final javax.inject.Provider appsFlyerInstallConverterProvider;
    public final javax.inject.Provider googleSigninRequestConverterProvider;
    public final javax.inject.Provider belnoLorConverterProvider;
    public final javax.inject.Provider userRemoveConverterProvider;
    public final javax.inject.Provider hexaLinkRequestConverterProvider;

    /**
     * The parameter order must match the field list and the EliteApiService argument order. Two
     * adjacent providers of the same raw type can be swapped without a compile error, which shows
     * up only as a ClassCastException in get().
     */
    public ApiServiceFactory(javax.inject.Provider domainsParserProvider, javax.inject.Provider clientDataProvider, javax.inject.Provider domainsUrlBuilderProvider,
            javax.inject.Provider deviceInfoRepositoryProvider, javax.inject.Provider tokenRepositoryProvider, javax.inject.Provider apiSettingsProvider,
            javax.inject.Provider statusRequestConverterProvider, javax.inject.Provider purchaseRequestConverterProvider,
            javax.inject.Provider magicLinkRequestConverterProvider, javax.inject.Provider signupRequestConverterProvider,
            javax.inject.Provider signinRequestConverterProvider, javax.inject.Provider bnLinkRequestConverterProvider,
            javax.inject.Provider appsFlyerInstallConverterProvider, javax.inject.Provider googleSigninRequestConverterProvider,
            javax.inject.Provider belnoLorConverterProvider, javax.inject.Provider userRemoveConverterProvider,
            javax.inject.Provider hexaLinkRequestConverterProvider) {
        this.domainsParserProvider = domainsParserProvider;
        this.clientDataProvider = clientDataProvider;
        this.domainsUrlBuilderProvider = domainsUrlBuilderProvider;
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.apiSettingsProvider = apiSettingsProvider;
        this.statusRequestConverterProvider = statusRequestConverterProvider;
        this.purchaseRequestConverterProvider = purchaseRequestConverterProvider;
        this.magicLinkRequestConverterProvider = magicLinkRequestConverterProvider;
        this.signupRequestConverterProvider = signupRequestConverterProvider;
        this.signinRequestConverterProvider = signinRequestConverterProvider;
        this.bnLinkRequestConverterProvider = bnLinkRequestConverterProvider;
        this.appsFlyerInstallConverterProvider = appsFlyerInstallConverterProvider;
        this.googleSigninRequestConverterProvider = googleSigninRequestConverterProvider;
        this.belnoLorConverterProvider = belnoLorConverterProvider;
        this.userRemoveConverterProvider = userRemoveConverterProvider;
        this.hexaLinkRequestConverterProvider = hexaLinkRequestConverterProvider;
    }

    @Override
    public final Object get() {
        DomainsParser domainsParser = (DomainsParser) domainsParserProvider.get();
        ClientDataProvider clientData = (ClientDataProvider) clientDataProvider.get();
        DomainsUrlBuilder domainsUrlBuilder = (DomainsUrlBuilder) domainsUrlBuilderProvider.get();
        DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) deviceInfoRepositoryProvider.get();
        TokenRepository tokenRepository = (TokenRepository) tokenRepositoryProvider.get();
        ApiSettings apiSettings = (ApiSettings) apiSettingsProvider.get();
        StatusRequestConverter statusRequestConverter = (StatusRequestConverter) statusRequestConverterProvider.get();
        PurchaseRequestConverter purchaseRequestConverter = (PurchaseRequestConverter) purchaseRequestConverterProvider.get();
        MagicLinkRequestConverter magicLinkRequestConverter = (MagicLinkRequestConverter) magicLinkRequestConverterProvider.get();
        SignupRequestConverter signupRequestConverter = (SignupRequestConverter) signupRequestConverterProvider.get();
        SigninRequestConverter signinRequestConverter = (SigninRequestConverter) signinRequestConverterProvider.get();
        BNLinkRequestConverter bnLinkRequestConverter = (BNLinkRequestConverter) bnLinkRequestConverterProvider.get();
        AppsFlyerInstallConverter appsFlyerInstallConverter = (AppsFlyerInstallConverter) appsFlyerInstallConverterProvider.get();
        GoogleSigninRequestConverter googleSigninRequestConverter = (GoogleSigninRequestConverter) googleSigninRequestConverterProvider.get();
        BelnoLorConverter belnoLorConverter = (BelnoLorConverter) belnoLorConverterProvider.get();
        UserRemoveConverter userRemoveConverter = (UserRemoveConverter) userRemoveConverterProvider.get();
        HexaLinkRequestConverter hexaLinkRequestConverter = (HexaLinkRequestConverter) hexaLinkRequestConverterProvider.get();
        // The arguments follow the order the locals were resolved in above. The result is returned
        // as Object, so callers must cast it to the service type they expect.
        return new EliteApiService(domainsParser, clientData, domainsUrlBuilder, deviceInfoRepository, tokenRepository,
                apiSettings, statusRequestConverter, purchaseRequestConverter, magicLinkRequestConverter,
                signupRequestConverter, signinRequestConverter, bnLinkRequestConverter, appsFlyerInstallConverter,
                googleSigninRequestConverter, belnoLorConverter, userRemoveConverter, hexaLinkRequestConverter);
    }
}
