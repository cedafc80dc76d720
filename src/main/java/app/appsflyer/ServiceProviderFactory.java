/*
 * Builds one of 25 kinds of object on demand, chosen by an integer id fixed at construction. get()
 * reads the three wrapped providers in the order first, second, third, casts each result to the
 * type its case expects, and passes them to a constructor or a module method. The casts are
 * unchecked, so a provider bound to the wrong slot fails with ClassCastException only when get()
 * runs. Several ids consume objects that other ids build, so each slot must be wired to a provider
 * of the right type. get() keeps no cache and runs the providers and builders again on every call.
 */
package app.appsflyer;

import android.content.Context;

import antivirus.notifications.AntivirusNotificationProvider;

import api.ApiClient;
import api.EliteTrust;
import api.converter.CreditCardConverter;
import api.converter.DeviceInfoConverter;
import api.converter.PurchaseRequestConverter;
import api2.EliteOkHttpModule;
import api2.TrackingBundles;

import app.product.CoroutineSettings;
import app.features.DeviceInfo;
import app.features.NetworkStateRepository;

import app.cdms.ConfigSource;
import app.cdms.EmbeddedConfigSource;

import com.anchorfree.hermes.data.service.HermesApiService;
import com.anchorfree.hermes.data.service.HermesApiServiceV2;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import app.features.OnlineStateRepository;

import app.crypto2.AlgorithmSpecFactory;
import app.crypto2.AsymmetricEncryptor;
import app.cdms.EncryptedConfigCache;
import app.crypto2.KeyGeneratorFactory;
import app.crypto2.LocalKeyStorage;

import app.daemon.DaemonInjector;

import app.debugconfig.DebugConfig2;

import app.devicehash.DeviceHashSource;

import app.experiments.EmptyExperiments;
import app.experiments2.CompositeExperimentSource;
import app.experiments2.EmptyExperimentsRepository;
import app.features.ExperimentSource;

import app.cdms.CdmsConfigRepository;
import app.data.ConfigRequestBuilder;
import app.data.HermesDaemon;
import app.data.HermesModule;
import app.data.HermesParams;
import app.data.SectionRepository;

import app.features.ServerLocationRepository;
import app.hermes.HermesExperimentsRepository;
import app.io.RawFileReader;

import debug.config.DebugConfigManager;
import debug.cookies.DebugCookieJar;

import encoding.TrackingInterceptor;

import id.LastKnownIpCountrySource;
import id.UserCountryIsoSource;

import app.inject.AppModule;
import app.inject.ExperimentsModule;

import java.security.KeyStore;
import java.util.List;

import app.scan5.ScanNavigator;

import app.notification.NotificationFactory;
import app.notification.RecommendationNotificationParser;
import app.notification.ServiceNotificationParser;

import okhttp3.OkHttpClient;

import app.safebrowsing.PermissionsProvider;
import app.safebrowsing.SafeBrowsingAvailability;

import app.prefs.UserPreferences;

import app.product.AppInfo;

import app.rx.Schedulers2;

import safebrowsing.SafeBrowsingToggle;
import safebrowsing2.SafeBrowsingSettingsStorageImpl;
import safebrowsing2.SafeBrowsingVisibilityUseCaseImpl;

import app.prefs.SafeBrowsingSettings;

import app.settings.CurrentLocationSource;
import app.settings.UserPremiumSource;

import app.time.Clock;

import talnevan.DefaultTalnevanFactory;
import talnevan.TimeTableFactory;

import app.features2.ToggleSource;

import app.update4.AppUpdateStreamProvider;

import app.update2.VersionEnforcer;

/**
 * Switching provider: {@code id} selects which dependency {@link #get()} builds
 * from the three wrapped providers.
 */
public final class ServiceProviderFactory implements javax.inject.Provider {

    /**
     * Selects the branch in get() and never changes; ids 0 to 23 have their own case, and any
     * other value, such as 24 or -1, takes the default branch that builds AppUpdateStreamProvider.
     */
    public final int id;
    /**
     * Slot for each case's first argument; its required type depends on id, for example a Context
     * for 0, an OkHttpClient for 4 and a LastKnownIpCountrySource for 23.
     */
    public final javax.inject.Provider first;
    /**
     * Second argument slot; for id 23 it must yield the Context that most other cases read first.
     */
    public final javax.inject.Provider second;
    /**
     * Third argument slot; id 13 never reads it, and id 9 reads it only after the daemon is
     * constructed.
     */
    public final javax.inject.Provider third;

    /**
     * The id comes last, after the providers. Nothing is checked here, so a null provider fails
     * only when get() reads it, and a null third provider is never touched for id 13.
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
        // Fixed id 16, so get() builds SafeBrowsingSettingsStorageImpl and expects storage, toggle
        // and permissions providers in that order.
        return new ServiceProviderFactory(first, second, third, 16);
    }

    /**
     * Each provider is called at most once per call, always first before second before third, and
     * the built object is returned without being stored.
     */
    @Override
    public final Object get() {
        int id = this.id;
        javax.inject.Provider third = this.third;
        javax.inject.Provider second = this.second;
        javax.inject.Provider first = this.first;
        // Every case returns from its own block, so control never falls through from one id to the
        // next.
        switch (id) {
            case 0:
                {
                    // Id 0 ends a chain: id 19 builds the DeviceHashSource that id 20 reads, and
                    // id 20 builds the AppInfo read third here.
                    Context context = (Context) first.get();
                    AppsFlyerLib lib = (AppsFlyerLib) second.get();
                    // Needs an AppInfo, the type that case 20 builds.
                    AppInfo appInfo = (AppInfo) third.get();
                    return new AppsFlyerTracker(context, lib, appInfo);
                }
            case 1:
                {
                    Context context = (Context) first.get();
                    NetworkStateRepository networkObserver = (NetworkStateRepository) second.get();
                    NetworkStateRepository resolver = (NetworkStateRepository) third.get();
                    // Both network arguments share one type, so their provider order alone decides
                    // which parameter each one fills.
                    return new DeviceInfo(context, networkObserver, resolver);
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
                    UserPreferences storage = (UserPreferences) first.get();
                    Moshi moshi = (Moshi) second.get();
                    // Needs an AsymmetricEncryptor, the type case 2 builds.
                    AsymmetricEncryptor encryptor = (AsymmetricEncryptor) third.get();
                    return new LocalKeyStorage(storage, moshi, encryptor);
                }
            case 4:
                {
                    OkHttpClient client = (OkHttpClient) first.get();
                    EliteTrust eliteTrust = (EliteTrust) second.get();
                    DebugCookieJar cookieJar = (DebugCookieJar) third.get();
                    // Derives a second client from the base client, the EliteTrust and the
                    // DebugCookieJar through EliteOkHttpModule rather than a constructor.
                    OkHttpClient eliteClient = EliteOkHttpModule.INSTANCE.eliteOkHttp$ultraav(client, eliteTrust, cookieJar);
                    // The built client goes through Preconditions.checkNotNullFromProvides before it is returned. Cases 10, 11, 18,
                    // 19, 20 and 21 do the same with their results.
                    dagger.internal.Preconditions.checkNotNullFromProvides(eliteClient);
                    return eliteClient;
                }
            case 5:
                {
                    CreditCardConverter creditCardConverter = (CreditCardConverter) first.get();
                    DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter) second.get();
                    Gson gson = (Gson) third.get();
                    return new PurchaseRequestConverter(creditCardConverter, deviceInfoConverter, gson);
                }
            case 6:
                {
                    // Reads an OkHttpClient first, the type case 4 returns.
                    OkHttpClient client = (OkHttpClient) first.get();
                    TrackingBundles trackingBundles = (TrackingBundles) second.get();
                    OnlineStateRepository onlineStateRepository = (OnlineStateRepository) third.get();
                    return new ApiClient(client, trackingBundles, onlineStateRepository);
                }
            case 7:
                {
                    // The List's element type is unchecked here. Case 21 builds a List of
                    // ExperimentSource.
                    List<ExperimentSource> list = (List<ExperimentSource>) first.get();
                    Schedulers2 schedulers = (Schedulers2) second.get();
                    Clock clock = (Clock) third.get();
                    return new CompositeExperimentSource(list, schedulers, clock);
                }
            case 8:
                {
                    // Schedulers2 comes first here but second in cases 7, 10 and 11 and third in
                    // 18, so each case's slot order has to be matched on its own.
                    Schedulers2 schedulers = (Schedulers2) first.get();
                    TimeTableFactory timeTableFactory = (TimeTableFactory) second.get();
                    Clock clock = (Clock) third.get();
                    return new DefaultTalnevanFactory(schedulers, timeTableFactory, clock);
                }
            case 9:
                {
                    SectionRepository sectionRepository = (SectionRepository) first.get();
                    ServerLocationRepository locationRepository = (ServerLocationRepository) second.get();
                    HermesDaemon daemon = new HermesDaemon(sectionRepository, locationRepository);
                    // HermesDaemon gets CoroutineSettings by member injection after construction,
                    // so the third provider runs only after the constructor, and the daemon is
                    // returned with the setting already injected.
                    DaemonInjector.injectCoroutineSettings(daemon, (CoroutineSettings) third.get());
                    return daemon;
                }
            case 10:
                {
                    OkHttpClient client = (OkHttpClient) first.get();
                    Schedulers2 schedulers = (Schedulers2) second.get();
                    TrackingInterceptor interceptor = (TrackingInterceptor) third.get();
                    // Cases 10 and 11 read the same three types and differ only in which
                    // HermesModule method builds the service, the first one or V2.
                    HermesApiService service = HermesModule.INSTANCE.provideHermesApiService$ultraav(client, schedulers, interceptor);
                    dagger.internal.Preconditions.checkNotNullFromProvides(service);
                    return service;
                }
            case 11:
                {
                    OkHttpClient client = (OkHttpClient) first.get();
                    Schedulers2 schedulers = (Schedulers2) second.get();
                    TrackingInterceptor interceptor = (TrackingInterceptor) third.get();
                    HermesApiServiceV2 serviceV2 = HermesModule.INSTANCE.provideHermesApiServiceV2$ultraav(client, schedulers, interceptor);
                    dagger.internal.Preconditions.checkNotNullFromProvides(serviceV2);
                    return serviceV2;
                }
            case 12:
                {
                    HermesParams params = (HermesParams) first.get();
                    UserPremiumSource premiumSource = (UserPremiumSource) second.get();
                    CurrentLocationSource locationSource = (CurrentLocationSource) third.get();
                    return new ConfigRequestBuilder(params, premiumSource, locationSource);
                }
            case 13:
                {
                    RawFileReader rawFileReader = (RawFileReader) first.get();
                    Gson gson = (Gson) second.get();
                    // The third provider (the hermes logger) is not read: the embedded source logs
                    // through Timber.
                    return new EmbeddedConfigSource(rawFileReader, gson);
                }
            case 14:
                {
                    EncryptedConfigCache cachedSource = (EncryptedConfigCache) first.get();
                    ConfigSource localSource = (ConfigSource) second.get();
                    DebugConfig2 debugPreferences = (DebugConfig2) third.get();
                    return new CdmsConfigRepository(cachedSource, localSource, debugPreferences);
                }
            case 15:
                {
                    Context context = (Context) first.get();
                    RecommendationNotificationParser recommendationParser = (RecommendationNotificationParser) second.get();
                    ServiceNotificationParser serviceParser = (ServiceNotificationParser) third.get();
                    return new NotificationFactory(context, recommendationParser, serviceParser);
                }
            case 16:
                {
                    // Id 16 is the only id that create() produces; any other id needs the public
                    // constructor.
                    UserPreferences storage = (UserPreferences) first.get();
                    SafeBrowsingToggle toggle = (SafeBrowsingToggle) second.get();
                    PermissionsProvider permissionsProvider = (PermissionsProvider) third.get();
                    return new SafeBrowsingSettingsStorageImpl(storage, toggle, permissionsProvider);
                }
            case 17:
                {
                    SafeBrowsingToggle toggle = (SafeBrowsingToggle) first.get();
                    // Needs a SafeBrowsingSettings, the type that case 16 builds.
                    SafeBrowsingSettings settings = (SafeBrowsingSettings) second.get();
                    SafeBrowsingAvailability availability = (SafeBrowsingAvailability) third.get();
                    return new SafeBrowsingVisibilityUseCaseImpl(toggle, settings, availability);
                }
            case 18:
                {
                    Context context = (Context) first.get();
                    AppsFlyerLib lib = (AppsFlyerLib) second.get();
                    Schedulers2 schedulers = (Schedulers2) third.get();
                    // The handler comes back typed as DeepLinkEventSource, and AppModule decides
                    // which concrete object that is.
                    DeepLinkEventSource deepLinkEventSource = AppModule.INSTANCE.provideAppsFlyerDeepLinkHandler(context, lib, schedulers);
                    dagger.internal.Preconditions.checkNotNullFromProvides(deepLinkEventSource);
                    return deepLinkEventSource;
                }
            case 19:
                {
                    Context context = (Context) first.get();
                    UserPreferences storage = (UserPreferences) second.get();
                    DebugConfigManager debugPreferences = (DebugConfigManager) third.get();
                    DeviceHashSource deviceHashSource = AppModule.INSTANCE.provideDeviceHashSource(context, storage, debugPreferences);
                    dagger.internal.Preconditions.checkNotNullFromProvides(deviceHashSource);
                    return deviceHashSource;
                }
            case 20:
                {
                    Context context = (Context) first.get();
                    // Needs a DeviceHashSource, the type case 19 builds.
                    DeviceHashSource deviceHashSource = (DeviceHashSource) second.get();
                    DebugConfigManager debugPreferences = (DebugConfigManager) third.get();
                    AppInfo deviceInfo = AppModule.INSTANCE.provideDeviceInfo(context, deviceHashSource, debugPreferences);
                    dagger.internal.Preconditions.checkNotNullFromProvides(deviceInfo);
                    return deviceInfo;
                }
            case 21:
                {
                    EmptyExperimentsRepository debugExperiments = (EmptyExperimentsRepository) first.get();
                    HermesExperimentsRepository hermesExperiments = (HermesExperimentsRepository) second.get();
                    EmptyExperiments antivirusExperiments = (EmptyExperiments) third.get();
                    // ExperimentsModule combines the three repositories into one List of
                    // ExperimentSource, taking them in debug, hermes, antivirus order.
                    List<ExperimentSource> list = ExperimentsModule.INSTANCE.compositeExperimentsRepository$ultraav(debugExperiments, hermesExperiments, antivirusExperiments);
                    dagger.internal.Preconditions.checkNotNullFromProvides(list);
                    return list;
                }
            case 22:
                {
                    Context context = (Context) first.get();
                    // Needs a NotificationFactory, the type that case 15 builds.
                    NotificationFactory notificationFactory = (NotificationFactory) second.get();
                    ScanNavigator scanNavigator = (ScanNavigator) third.get();
                    return new AntivirusNotificationProvider(context, notificationFactory, scanNavigator);
                }
            case 23:
                {
                    LastKnownIpCountrySource countrySource = (LastKnownIpCountrySource) first.get();
                    // Context is second here, whereas cases 0, 1, 15, 18, 19, 20 and 22 read it
                    // first.
                    Context context = (Context) second.get();
                    DebugConfig2 debugPreferences = (DebugConfig2) third.get();
                    return new UserCountryIsoSource(countrySource, context, debugPreferences);
                }
            default:
                {
                    // The first provider must yield the Play app update package's AppUpdateManager.
                    com.google.android.play.core.appupdate.AppUpdateManager updateManager = (com.google.android.play.core.appupdate.AppUpdateManager) first.get();
                    // Any id outside 0 to 23 lands here, so an unexpected id builds an
                    // AppUpdateStreamProvider or fails on a cast rather than raising an id error.
                    VersionEnforcer versionEnforcer = (VersionEnforcer) second.get();
                    ToggleSource updateRestrictions = (ToggleSource) third.get();
                    return new AppUpdateStreamProvider(updateManager, versionEnforcer, updateRestrictions);
                }
        }
    }
}
