package app.appsflyer;

import android.content.Context;

import antivirus.notifications.AntivirusNotificationProvider;
import antivirus.AntivirusRepository;
import antivirus.ScanSettings;

import apiconfig.HermesEndpoints;

import app.product.CoroutineSettings;
import app.features.DeviceInfo;

import app.cdms.ConfigSource;
import app.cdms.EmbeddedConfigSource;

import com.anchorfree.hermes.data.service.HermesApiService;
import com.anchorfree.hermes.data.service.HermesApiServiceV2;
import com.appsflyer.AppsFlyerLib;
import com.squareup.moshi.Moshi;

import config.ConfigRepository;

import core.ClientInfo;
import core.ContextStorage;
import core.ExperimentsRepository;
import core.KeyValueStorage;
import app.features.OnlineStateRepository;

import app.crypto2.AlgorithmSpecFactory;
import app.crypto2.AsymmetricEncryptor;
import app.cdms.EncryptedConfigCache;
import app.crypto2.KeyGeneratorFactory;

import daemon.DaemonInjector;

import debugexperiments.DebugExperimentsRepository;

import app.devicehash.DeviceHashSource;

import com.anchorfree.hermes.data.dto.EliteConfig;
import elite.EliteModule;

import eliteclient.EliteApiClient;
import eliteclient.EliteInterceptor;

import experiments.CompositeExperimentsRepository;
import experiments.LocalExperimentsRepository;

import app.cdms.CdmsConfigRepository;
import app.data.HermesDaemon;
import app.data.HermesModule;
import app.data.HermesParams;
import hermes.HermesSections;
import app.data.SectionRepository;

import app.hermes.HermesExperimentsRepository;

import httpconfig.HttpConfig;

import id.LastKnownIpCountrySource;
import id.UserCountryIsoSource;

import app.inject.AppModule;
import app.inject.ExperimentsModule;

import java.security.KeyStore;
import java.util.List;

import app.scan5.ScanNavigator;

import notification.NotificationConfigRepository;
import app.notification.NotificationFactory;
import app.notification.RecommendationNotificationParser;
import app.notification.ServiceNotificationParser;

import okhttp3.OkHttpClient;

import app.safebrowsing.PermissionsProvider;
import app.safebrowsing.SafeBrowsingAvailability;

import scanner.PreferenceStore;
import prefs.Storage;

import app.product.AppInfo;

import rx.AppSchedulers;

import safebrowsing.SafeBrowsingSettingsStorage;
import safebrowsing.SafeBrowsingVisibilityUseCase;

import app.prefs.SafeBrowsingSettings;

import scan.ScanNotificationPresenter;

import session.SessionRepository;
import session.SessionSource;
import session.SessionStorage;

import app.time.Clock;

import toggles.ToggleRepository;
import app.features2.ToggleSource;

import ui.AppVisibilitySource;

import app.update4.AppUpdateStreamProvider;

import updatestate.UpdateStateStorage;

import app.update2.VersionEnforcer;

/**
 * Switching provider: {@code id} selects which dependency {@link #get()} builds
 * from the three wrapped providers.
 */
public final class ServiceProviderFactory implements javax.inject.Provider {

    /**
     * Selects the branch in get(). Values 0 to 23 match a case, and every other value, negative
     * ones included, builds the default AppUpdateStreamProvider.
     */
    public final int id;
    /**
     * The three providers are used by position. The type each one must supply depends on id, so
     * the same field holds different types across instances.
     */
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;

    /**
     * Nothing is checked here. A wrong id or mismatched providers fail only later, when get()
     * casts a provider's result.
     */
    public ServiceProviderFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Creates the provider with id 16.
     */
    public static ServiceProviderFactory create(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third) {
        // Fixed id 16, so get() builds SafeBrowsingSettingsStorage and expects storage, settings
        // and availability providers in that order.
        return new ServiceProviderFactory(first, second, third, 16);
    }

    /**
     * Builds a new object on every call, with no caching here, and calls first, second and third
     * in that order. A provider yielding the wrong type throws ClassCastException at its cast.
     */
    @Override
    public final Object get() {
        int id = this.id;
        javax.inject.Provider third = this.third;
        javax.inject.Provider second = this.second;
        javax.inject.Provider first = this.first;
        switch (id) {
            case 0:
                {
                    Context context = (Context) first.get();
                    AppsFlyerLib lib = (AppsFlyerLib) second.get();
                    DeviceInfo deviceInfo = (DeviceInfo) third.get();
                    // Needs a DeviceInfo, the type that case 20 builds.
                    return new AppsFlyerDeviceSource(context, lib, deviceInfo);
                }
            case 1:
                {
                    Context context = (Context) first.get();
                    KeyValueStorage storage = (KeyValueStorage) second.get();
                    KeyValueStorage otherStorage = (KeyValueStorage) third.get();
                    // Both storage arguments share one type, so their provider order alone decides
                    // which parameter each one fills.
                    return new ContextStorage(context, storage, otherStorage);
                }
            case 2:
                {
                    KeyStore store = (KeyStore) first.get();
                    KeyGeneratorFactory keyGeneratorFactory = (KeyGeneratorFactory) second.get();
                    AlgorithmSpecFactory algorithmSpecFactory = (AlgorithmSpecFactory) third.get();
                    return new AsymmetricEncryptor(store, keyGeneratorFactory, algorithmSpecFactory);
                }
            case 3:
                {
                    Storage storage = (Storage) first.get();
                    Moshi moshi = (Moshi) second.get();
                    // Needs an AsymmetricEncryptor, the type that case 2 builds.
                    AsymmetricEncryptor encryptor = (AsymmetricEncryptor) third.get();
                    return new EncryptedConfigCache(storage, moshi, encryptor);
                }
            case 4:
                {
                    OkHttpClient client = (OkHttpClient) first.get();
                    EliteInterceptor interceptor = (EliteInterceptor) second.get();
                    HttpConfig httpConfig = (HttpConfig) third.get();
                    OkHttpClient eliteClient = EliteModule.INSTANCE.eliteOkHttp$elite_api_release(client, interceptor, httpConfig);
                    // The built client goes through e_2.j before it is returned. Cases 10, 11, 18,
                    // 19, 20 and 21 do the same with their results.
                    dagger.internal.Preconditions.checkNotNullFromProvides(eliteClient);
                    return eliteClient;
                }
            case 5:
                {
                    SessionStorage sessionStorage = (SessionStorage) first.get();
                    SessionSource sessionSource = (SessionSource) second.get();
                    AppVisibilitySource visibilitySource = (AppVisibilitySource) third.get();
                    return new SessionRepository(sessionStorage, sessionSource, visibilitySource);
                }
            case 6:
                {
                    // Needs an OkHttpClient, the type that case 4 returns.
                    OkHttpClient client = (OkHttpClient) first.get();
                    EliteConfig eliteConfig = (EliteConfig) second.get();
                    ClientInfo clientInfo = (ClientInfo) third.get();
                    return new EliteApiClient(client, eliteConfig, clientInfo);
                }
            case 7:
                {
                    // The List's element type is unchecked here. Case 21 builds a List of
                    // ExperimentsRepository.
                    List list = (List) first.get();
                    AppSchedulers schedulers = (AppSchedulers) second.get();
                    Clock clock = (Clock) third.get();
                    return new CompositeExperimentsRepository(list, schedulers, clock);
                }
            case 8:
                {
                    AppSchedulers schedulers = (AppSchedulers) first.get();
                    ToggleSource toggleSource = (ToggleSource) second.get();
                    Clock clock = (Clock) third.get();
                    return new ToggleRepository(schedulers, toggleSource, clock);
                }
            case 9:
                {
                    SectionRepository sectionRepository = (SectionRepository) first.get();
                    OnlineStateRepository onlineStateRepository = (OnlineStateRepository) second.get();
                    HermesDaemon daemon = new HermesDaemon(sectionRepository, onlineStateRepository);
                    // The daemon is built from only the first two providers. The third is injected
                    // after construction and before the daemon is returned.
                    DaemonInjector.injectCoroutineSettings(daemon, (CoroutineSettings) third.get());
                    return daemon;
                }
            case 10:
                {
                    OkHttpClient client = (OkHttpClient) first.get();
                    AppSchedulers schedulers = (AppSchedulers) second.get();
                    HermesEndpoints endpoints = (HermesEndpoints) third.get();
                    HermesApiService service = HermesModule.INSTANCE.provideHermesApiService$hermes_release(client, schedulers, endpoints);
                    dagger.internal.Preconditions.checkNotNullFromProvides(service);
                    return service;
                }
            case 11:
                {
                    OkHttpClient client = (OkHttpClient) first.get();
                    AppSchedulers schedulers = (AppSchedulers) second.get();
                    HermesEndpoints endpoints = (HermesEndpoints) third.get();
                    HermesApiServiceV2 serviceV2 = HermesModule.INSTANCE.provideHermesApiServiceV2$hermes_release(client, schedulers, endpoints);
                    dagger.internal.Preconditions.checkNotNullFromProvides(serviceV2);
                    return serviceV2;
                }
            case 12:
                {
                    HermesParams params = (HermesParams) first.get();
                    EmbeddedConfigSource embeddedConfigSource = (EmbeddedConfigSource) second.get();
                    ConfigSource configSource = (ConfigSource) third.get();
                    return new CdmsConfigRepository(params, embeddedConfigSource, configSource);
                }
            case 13:
                {
                    ConfigRepository configRepository = (ConfigRepository) first.get();
                    AppVisibilitySource visibilitySource = (AppVisibilitySource) second.get();
                    HermesSections sections = (HermesSections) third.get();
                    return new NotificationConfigRepository(configRepository, visibilitySource, sections);
                }
            case 14:
                {
                    RecommendationNotificationParser recommendationParser = (RecommendationNotificationParser) first.get();
                    ServiceNotificationParser serviceParser = (ServiceNotificationParser) second.get();
                    AppInfo appInfo = (AppInfo) third.get();
                    return new NotificationFactory(recommendationParser, serviceParser, appInfo);
                }
            case 15:
                {
                    Context context = (Context) first.get();
                    AntivirusRepository antivirusRepository = (AntivirusRepository) second.get();
                    ScanSettings scanSettings = (ScanSettings) third.get();
                    return new AntivirusNotificationProvider(context, antivirusRepository, scanSettings);
                }
            case 16:
                {
                    // This is the branch that create() selects.
                    Storage storage = (Storage) first.get();
                    SafeBrowsingSettings settings = (SafeBrowsingSettings) second.get();
                    SafeBrowsingAvailability availability = (SafeBrowsingAvailability) third.get();
                    return new SafeBrowsingSettingsStorage(storage, settings, availability);
                }
            case 17:
                {
                    SafeBrowsingSettings settings = (SafeBrowsingSettings) first.get();
                    PreferenceStore preferenceStore = (PreferenceStore) second.get();
                    PermissionsProvider permissionsProvider = (PermissionsProvider) third.get();
                    return new SafeBrowsingVisibilityUseCase(settings, preferenceStore, permissionsProvider);
                }
            case 18:
                {
                    Context context = (Context) first.get();
                    AppsFlyerLib lib = (AppsFlyerLib) second.get();
                    AppSchedulers schedulers = (AppSchedulers) third.get();
                    // The module's result is typed only as DeepLinkEventSource, so callers receive
                    // just that interface.
                    DeepLinkEventSource deepLinkEventSource = AppModule.INSTANCE.provideAppsFlyerDeepLinkHandler(context, lib, schedulers);
                    dagger.internal.Preconditions.checkNotNullFromProvides(deepLinkEventSource);
                    return deepLinkEventSource;
                }
            case 19:
                {
                    Context context = (Context) first.get();
                    Storage storage = (Storage) second.get();
                    AppInfo appInfo = (AppInfo) third.get();
                    DeviceHashSource deviceHashSource = AppModule.INSTANCE.provideDeviceHashSource(context, storage, appInfo);
                    dagger.internal.Preconditions.checkNotNullFromProvides(deviceHashSource);
                    return deviceHashSource;
                }
            case 20:
                {
                    Context context = (Context) first.get();
                    DeviceHashSource deviceHashSource = (DeviceHashSource) second.get();
                    AppInfo appInfo = (AppInfo) third.get();
                    // Needs a DeviceHashSource, the type that case 19 builds.
                    DeviceInfo deviceInfo = AppModule.INSTANCE.provideDeviceInfo(context, deviceHashSource, appInfo);
                    dagger.internal.Preconditions.checkNotNullFromProvides(deviceInfo);
                    return deviceInfo;
                }
            case 21:
                {
                    LocalExperimentsRepository localExperiments = (LocalExperimentsRepository) first.get();
                    HermesExperimentsRepository hermesExperiments = (HermesExperimentsRepository) second.get();
                    DebugExperimentsRepository debugExperiments = (DebugExperimentsRepository) third.get();
                    List<ExperimentsRepository> list = ExperimentsModule.INSTANCE.compositeExperimentsRepository$ultraav_googleRelease(localExperiments, hermesExperiments, debugExperiments);
                    dagger.internal.Preconditions.checkNotNullFromProvides(list);
                    return list;
                }
            case 22:
                {
                    Context context = (Context) first.get();
                    AntivirusNotificationProvider notificationProvider = (AntivirusNotificationProvider) second.get();
                    // Needs an AntivirusNotificationProvider, the type that case 15 builds.
                    ScanNavigator scanNavigator = (ScanNavigator) third.get();
                    return new ScanNotificationPresenter(context, notificationProvider, scanNavigator);
                }
            case 23:
                {
                    // The argument order differs from most cases here: the country source comes
                    // first and the Context second.
                    LastKnownIpCountrySource countrySource = (LastKnownIpCountrySource) first.get();
                    Context context = (Context) second.get();
                    AppInfo appInfo = (AppInfo) third.get();
                    return new UserCountryIsoSource(countrySource, context, appInfo);
                }
            // Catches every id outside 0 to 23, not just 24, so an unknown id yields an update
            // stream provider instead of an error.
            default:
                {
                    // The first provider must yield the b_2 type from the Play app update package.
                    com.google.android.play.core.appupdate.AppUpdateManager updateManager = (com.google.android.play.core.appupdate.AppUpdateManager) first.get();
                    VersionEnforcer versionEnforcer = (VersionEnforcer) second.get();
                    UpdateStateStorage updateStateStorage = (UpdateStateStorage) third.get();
                    return new AppUpdateStreamProvider(updateManager, versionEnforcer, updateStateStorage);
                }
        }
    }
}
