/*
 * Assembles the application's object graph by hand with Dagger's runtime helpers. The constructor
 * takes the module instances and the Application, wraps them in factories, and links each factory
 * to the providers it needs. Shared providers are memoized with DoubleCheck or SingleCheck, and
 * four DelegateFactory placeholders close dependency loops; all four are bound before the
 * constructor returns. The constructor calls get() on no provider, so values are built on first
 * use: mostly while inject(AvApp) fills the application's members, or when the static helpers and
 * the worker factory ask for them. The component must be fully constructed before inject or any
 * get() runs.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkerFactory;
import antivirus.notifications.AntivirusNotificationProvider;
import app.notification.DefaultParserConfig;
import app.notification.NotificationFactory;
import app.notification.RecommendationNotificationParser;
import app.notification.ServiceNotificationParser;
import app.scan5.ScanNavigator;
import com.anchorfree.reminder.ReminderWorkerFactory;
import notifications.AntivirusNotificationFactory;
import reminder.ReminderFactory;
import api2.ApiServiceFactory;
import app.activity.UcrInitializer;
import app.android.platform.ProcessDispatcher;
import app.android.platform.SystemServiceProvider;
import app.appsflyer.AppsFlyerConfig;
import app.appsflyer.AppsFlyerInitializer;
import app.appsflyer.AppsFlyerModule;
import app.appsflyer.DeepLinkEventSource;
import app.appsflyer.ServiceProviderFactory;
import app.crashlytics.CrashlyticsLoggerFactory;
import app.crashlytics.CrashlyticsModule;
import app.daemon.DaemonInitializer;
import app.debugflags.ScanManager;
import app.di.ProviderFactory;
import app.di2.ModuleProvider;
import app.features2.DataSyncRepository;
import app.injection.AvAppInjector;
import app.logging2.LoggingInitializer;
import app.onesignal.OneSignalDataProvider;
import app.prefs.AppearanceProvider;
import app.referrer2.InstallReferrerDataSource;
import app.rx.Schedulers2;
import app.update4.AppVersionUpgradeCheckUseCase;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import gpr.tracking.TrackingModule;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.anchorfree.filelogger.LoggerContentProvider;
import com.anchorfree.hermes.data.service.HermesApiWrapper_Factory;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import com.anchorfree.ucrtracking.TrackerForwardingService;
import com.anchorfree.ultraav.AvApp;
import com.anchorfree.ultraav.ui.AvActivity;
import com.anchorfree.ultraav.ui.BlockedActivity;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Application-wide component that builds the provider graph and injects {@link AvApp}.
 */
public final class AppComponent implements AvAppComponent {
    public final AppComponent selfComponent = this;
    /**
     * Source of every context this class creates by hand. injectAvApp, createAvNotification and
     * createWorkerFactory each call SystemServiceProvider.createContext on it rather than
     * resolving contextFactory, so those objects get a context built per call, while the graph's
     * providers share contextFactory.
     */
    public final Application application;
    /**
     * The constructor only stores these five settings modules. None of the factories it builds
     * takes them, so they can be reached only through these public fields.
     */
    public final SettingsModule settingsModule;
    public final SettingsStorageModule settingsStorageModule;
    public final SettingsRepositoryModule settingsRepositoryModule;
    public final SettingsDataModule settingsDataModule;
    public final SettingsSourceModule settingsSourceModule;
    /**
     * These six injector providers are built from the component and an index, before any other
     * provider field is set. injectAvApp puts them in its class-keyed injector map, pairing each
     * Android component class with its own provider.
     */
    public final SwitchingProvider3 avActivityInjectorProvider;
    public final SwitchingProvider3 blockedActivityInjectorProvider;
    public final SwitchingProvider3 antivirusScanServiceInjectorProvider;
    public final SwitchingProvider3 loggerContentProviderInjectorProvider;
    public final SwitchingProvider3 safeBrowsingServiceInjectorProvider;
    public final SwitchingProvider3 trackerForwardingServiceInjectorProvider;
    /**
     * Root of the graph: it wraps the Application passed in, and contextFactory,
     * appPackageFactory, messagingProvider and dashboardStateProvider start here.
     */
    public final InstanceFactory applicationProvider;
    public final SystemServiceProvider contextFactory;
    public final Provider scanEngineProvider;
    public final Provider schedulersProvider;
    public final SystemServiceProvider packageInfoFactory;
    public final SystemServiceProvider deviceStateFactory;
    public final Provider connectivityProvider;
    public final SystemServiceProvider timeSourceFactory;
    public final Provider scanRunnerProvider;
    public final Provider databaseProvider;
    public final ScanRecordSourceFactory scanRecordSourceFactory;
    public final Provider threatRecordRepositoryProvider;
    public final Provider threatListProvider;
    public final Provider scanHistoryProvider;
    public final Provider eventBusProvider;
    public final Provider ucrProvider;
    public final Provider scanUseCaseProvider;
    public final Provider firebaseAppProvider;
    public final Provider firebaseCrashlyticsProvider;
    /**
     * A chain of assignments leaves six InstanceFactory fields pointing at this one
     * FallbackProviders.fallbackScheduler object: sharedInstanceFactory,
     * connectionInstanceFactory, fileLoggerInstanceFactory, protectionInstanceFactory,
     * userInstanceFactory and settingsStateInstanceFactory. Reassigning one of them in the
     * constructor changes only the providers built from that field after the assignment.
     */
    public final InstanceFactory sharedInstanceFactory;
    public final ModuleFactory preferencesFileFactory;
    public final Provider preferencesProvider;
    public final Provider sharedPreferencesProvider;
    public final ProviderFactory storageSchedulerFactory;
    public final Provider keyValueStorageProvider;
    public final Provider userStorageProvider;
    public final DomainFactory userStateFactory;
    public final Provider networkStateProvider;
    public final Provider deviceInfoProvider;
    public final ServiceProviderFactory userSessionFactory;
    public final Provider userSessionProvider;
    public final Provider appInstallInfoProvider;
    public final Provider installSourceProvider;
    public final SystemServiceProvider productMapperFactory;
    public final ServiceProviderFactory productRepositoryFactory;
    public final ServiceProviderFactory productStorageFactory;
    public final PairFactory offerMapperFactory;
    public final PairFactory offerRepositoryFactory;
    public final PairFactory purchaseRepositoryFactory;
    public final PairFactory purchaseCheckerFactory;
    public final SystemServiceProvider purchaseStateFactory;
    public final Provider billingClientProvider;
    public final Provider billingRepositoryProvider;
    public final AppModuleFactory billingConfigFactory;
    public final ServiceProviderFactory billingConnectionFactory;
    public final app.SwitchingProvider featureFlagsFactory;
    public final Provider featureTogglesProvider;
    public final api.converter.DependencyProvider onboardingStateFactory;
    public final Provider onboardingStateProvider;
    public final SystemServiceProvider installSourceFactory;
    public final Provider installSourceInfoProvider;
    public final Provider storageModuleProvider;
    public final SystemServiceProvider notificationManagerFactory;
    public final ContextBoundFactory powerManagerFactory;
    public final SystemServiceProvider alarmManagerFactory;
    public final DomainFactory alarmSchedulerFactory;
    public final Provider systemServicesProvider;
    /**
     * Empty placeholder until late in the constructor. It is handed to configRepositoryFactory and
     * crashlyticsDaemonFactory, and injectAvApp passes it to UcrInitializer. A get() on a
     * DelegateFactory before it is bound throws IllegalStateException, so nothing may resolve
     * these consumers while the constructor runs.
     */
    public final DelegateFactory remoteConfigDelegate;
    public final Provider workManagerProvider;
    public final Provider jsonAdaptersProvider;
    /**
     * Placeholder for the hermes chain, held by hermesSectionsProvider, userSegmentFactory,
     * hermesDaemonFactory, hermesTrackingSourceProvider and the target of hermesConfigDelegate. It
     * is bound once hermesProvider exists. A second setDelegate on it would throw
     * IllegalStateException.
     */
    public final DelegateFactory hermesDelegate;
    public final Provider hermesSectionsProvider;
    public final DeviceInfoProviderFactory configRepositoryFactory;
    public final Provider configRepositoryProvider;
    public final api.converter.DependencyProvider scannerEngineFactory;
    public final SwitchingProvider3 scannerEngineWrapper;
    public final Provider sessionProvider;
    public final Provider appStateProvider;
    public final api.converter.DependencyProvider appStateFactory;
    /**
     * Bound to an unmemoized ProviderFactory over hermesDelegate, so each get() here passes
     * through hermesDelegate and its DoubleCheck. purchaseConfigFactory, remoteConfigSourceFactory
     * and homeStateProvider read it.
     */
    public final DelegateFactory hermesConfigDelegate;
    /**
     * Placeholder read by billingStateFactory and billingSyncFactory. Its target is built from
     * billingConnectionFactory and purchaseUseCaseFactory, and it is set partway through the
     * constructor, as soon as purchaseUseCaseFactory exists.
     */
    public final DelegateFactory billingDelegate;
    public final PairFactory billingStateFactory;
    public final PairFactory purchaseConfigFactory;
    public final Provider subscriptionProvider;
    public final Provider httpClientProvider;
    public final Provider deviceHeadersProvider;
    public final ProviderFactory systemInfoFactory;
    public final DomainFactory systemInfoInterceptorFactory;
    public final Provider retrofitProvider;
    public final Provider apiServiceProvider;
    public final Provider threatCacheProvider;
    public final Provider ucrTrackerProvider;
    public final Provider analyticsProvider;
    public final ServiceProviderFactory threatReportFactory;
    public final Provider threatReportingProvider;
    public final api.converter.DependencyProvider deleteActionFactory;
    public final api.converter.DependencyProvider ignoreActionFactory;
    public final api.converter.DependencyProvider quarantineActionFactory;
    public final ServiceProviderFactory uninstallActionFactory;
    public final api.converter.DependencyProvider openActionFactory;
    public final api.converter.DependencyProvider shareActionFactory;
    public final api.converter.DependencyProvider detailsActionFactory;
    public final api.converter.DependencyProvider reportActionFactory;
    public final api.converter.DependencyProvider restoreActionFactory;
    public final api.converter.DependencyProvider allowActionFactory;
    public final SystemServiceProvider settingsActionFactory;
    public final ApiServiceFactory threatActionsFactory;
    public final Provider threatActionsProvider;
    public final app.SwitchingProvider threatPolicyFactory;
    public final Provider threatHandlerProvider;
    public final api.converter.DependencyProvider scanApiFactory;
    public final api.converter.DependencyProvider fileSystemFactory;
    public final PairFactory fileScannerFactory;
    public final PairFactory fileWatcherFactory;
    public final ServiceProviderFactory realtimeProtectionFactory;
    public final Provider realtimeProtectionProvider;
    public final Provider protectionStatusProvider;
    public final SystemServiceProvider protectionStatusFactory;
    public final Provider protectionStateProvider;
    public final ProviderFactory protectionStateFactory;
    public final app.delete.SwitchingProvider purchaseUseCaseFactory;
    public final ServiceProviderFactory billingSyncFactory;
    public final PairFactory hermesTrackingFactory;
    public final Provider hermesApiProvider;
    public final Provider hermesBackupApiProvider;
    public final Provider hermesApiWrapperProvider;
    public final Provider hermesConfigProvider;
    public final Provider hermesDefaultsProvider;
    public final ProviderFactory hermesDefaultsFactory;
    public final ServiceProviderFactory hermesRequestFactory;
    public final Provider hermesCacheProvider;
    public final Provider hermesRepositoryProvider;
    public final Provider hermesProvider;
    public final Provider remoteConfigStorageProvider;
    public final app.android.platform.DependencyProvider remoteConfigSourceFactory;
    public final ServiceProviderFactory remoteConfigParserFactory;
    public final Provider remoteConfigFetcherProvider;
    public final ProviderFactory userSessionStateFactory;
    public final PairFactory userSegmentFactory;
    public final PairFactory userSegmentStorageFactory;
    public final Provider userSegmentProvider;
    public final Provider experimentsProvider;
    public final SystemServiceProvider crashlyticsKeysFactory;
    public final CrashlyticsLoggerFactory crashlyticsDaemonFactory;
    public final Provider crashlyticsDaemonProvider;
    public final Provider appLifecycleProvider;
    public final ScanFactory experimentsDaemonFactory;
    public final Provider experimentsDaemonProvider;
    public final PairFactory scanRecordCleanupFactory;
    public final Provider scanRecordCleanupProvider;
    public final Provider appVersionStorageProvider;
    public final Provider notificationChannelsProvider;
    public final ProviderFactory channelGroupFactory;
    public final ProviderFactory channelFactory;
    public final ServiceProviderFactory notificationChannelsInitFactory;
    public final Provider notificationResourcesProvider;
    public final ServiceProviderFactory notificationBuilderFactory;
    public final ProviderFactory avNotificationSourceFactory;
    public final SystemServiceProvider appPackageFactory;
    public final ProviderFactory appVersionFactory;
    public final SystemServiceProvider appUpdateFactory;
    public final Provider appUpdateProvider;
    public final app.delete.SwitchingProvider appUpdateDaemonFactory;
    public final ServiceProviderFactory hermesDaemonFactory;
    public final PairFactory referrerClientFactory;
    public final Provider installReferrerRepositoryProvider;
    public final PairFactory installReferrerTrackingFactory;
    public final PairFactory installReferrerDaemonFactory;
    public final Provider installReferrerDaemonProvider;
    public final api.converter.DependencyProvider safeBrowsingRepositoryFactory;
    public final Provider safeBrowsingRepositoryProvider;
    public final app.delete.SwitchingProvider safeBrowsingDaemonFactory;
    public final Provider safeBrowsingDaemonProvider;
    public final InstanceFactory connectionInstanceFactory;
    public final Provider connectionProvider;
    public final ScanFactory connectionDaemonFactory;
    public final Provider connectionDaemonProvider;
    public final Provider daemonsProvider;
    public final Provider activityLifecycleCallbacksProvider;
    public final ProviderFactory ucrTrackerFactory;
    public final SystemServiceProvider appsFlyerTrackerFactory;
    public final TrackingModuleFactory trackingContextFactory;
    public final app.android.platform.DependencyProvider trackingEndpointFactory;
    public final Provider hermesTrackingProvider;
    public final SystemServiceProvider logDirectoryFactory;
    public final SystemServiceProvider fileLoggerFactory;
    public final Provider deviceIdProvider;
    public final Provider messagingProvider;
    public final Provider protectionTrackingProvider;
    public final Provider configModuleProvider;
    public final Provider trackingHubProvider;
    public final TrackingModuleFactory trackingHubFactory;
    public final SetFactory trackersSetFactory;
    public final SetFactory eventFiltersSetFactory;
    public final SetFactory eventMappersSetFactory;
    public final SetFactory eventInterceptorsSetFactory;
    public final app.SwitchingProvider trackerConfigFactory;
    public final Provider appsFlyerEventSourceProvider;
    public final Provider appsFlyerSettingsProvider;
    public final Provider attributionDataProvider;
    public final SystemServiceProvider debugTreeFactory;
    public final app.android.platform.DependencyProvider debugLoginBroadcastReceiverFactory;
    public final PairFactory crashlyticsTreeFactory;
    public final InstanceFactory fileLoggerInstanceFactory;
    public final Provider fileLoggerTreeProvider;
    public final SwitchingProvider3 appAppearanceSourceWrapper;
    public final Provider appAppearanceStorageProvider;
    public final Provider appearanceProvider;
    public final Provider browsingCheckerProvider;
    public final app.SwitchingProvider scanScheduleFactory;
    public final Provider scanScheduleProvider;
    public final SystemServiceProvider contextWrapperFactory;
    public final PairFactory scanWorkerFactory;
    public final Provider scanWorkerProvider;
    public final Provider notificationStateProvider;
    public final InstanceFactory protectionInstanceFactory;
    public final Provider protectionControllerProvider;
    public final InstanceFactory userInstanceFactory;
    public final Provider userModuleProvider;
    public final InstanceFactory settingsStateInstanceFactory;
    public final Provider settingsStateProvider;
    public final Provider dashboardStateProvider;
    public final SystemServiceProvider dashboardStateFactory;
    public final Provider dashboardProvider;
    public final Provider homeStateProvider;
    public final Provider shortcutsProvider;
    public final Provider permissionsProvider;
    /*
     * The names under which the screen, activity and service injectors read providers built
     * above (each one the same object; the casts at the read sites tell which).
     */
    public final Provider appSchedulersProvider;
    /**
     * firebaseProvider and provideUcrProvider are both set to ucrProvider, so either one yields
     * the same memoized object that injectAvApp casts to UcrDispatcher.
     */
    public final Provider firebaseProvider;
    public final Provider provideUcrProvider;
    public final SystemServiceProvider appContextHolder;
    public final Provider activityCallbacksProvider;
    /**
     * Holds notificationResourcesProvider, the SingleCheck that createAvNotification casts to
     * ScanNavigator. It is not the notificationBuilderFactory chain.
     */
    public final Provider notificationFactory;
    public final SwitchingProvider3 avActivityInjector;
    public final SwitchingProvider3 blockedActivityInjector;
    public final SwitchingProvider3 antivirusServiceInjector;
    public final SwitchingProvider3 loggerProviderInjector;
    public final SwitchingProvider3 safeBrowsingInjector;
    public final Provider statusProvider;
    /** The window-state repository the activities are injected with (multi-window, picture-in-picture). */
    public final Provider workerStatusProvider;
    /** Module instances the screen injectors build their repositories with (ModuleFactory cases 11, 13, 14, 18; NativeAdsRepositoryFactory). */
    public final app.features2.NativeAdsProvider userRepository;
    public final app.features2.PurchaseFlowProvider accountStore;
    public final app.features2.ToggleProvider updateSourceProvider;
    public final app.features2.InterstitialProvider storageProvider;
    public final app.features2.AccessTokenProvider accessTokenProvider;
    /** The RequiredStepsUseCase that ProviderFactory case 24 takes, over the user account repository. */
    public final Provider requiredStepsProvider;
    /** The ScanController the dashboard screens take: the launcher of the scan service over the scan use case. */
    public final Provider scanControllerProvider;

    /**
     * Builds every provider in dependency order. Each factory receives providers or module
     * instances assigned on earlier lines, never values taken from a get(). Java rejects a read of
     * a blank final field before it is definitely assigned, so moving a line above one whose field
     * it reads does not compile. Only the six injector providers at the top escape that check,
     * because they receive this. The only values computed during construction are the Application
     * wrapper and AppearanceDefaults.INSTANCE.getEMPTY().
     */
    public AppComponent(ClientModule clientModule, app.features2.DataSyncProvider settingsProviderModule, SettingsModule settingsModule,
            AppAppearanceModule appAppearanceModule, app.features2.PurchaselyProvider settingsStateModule, UserModule userModule,
            CrashlyticsModule crashlyticsModule, FirebaseModule firebaseModule, FileLoggerModule fileLoggerModule,
            StorageModule storageModule, AnalyticsModule analyticsModule, app.domains.UrlBuilderProvider subscriptionModule,
            SessionModule sessionModule, PreferencesModule preferencesModule, NetworkModule networkModule, HermesModule appModule,
            ConnectionModule connectionModule, SettingsSourceModule settingsSourceModule, SettingsDataModule settingsDataModule,
            AttributionModule attributionModule, SettingsRepositoryModule settingsRepositoryModule, TrackingModule trackingModule,
            ConfigModule configModule, app.di2.TrackingModule messagingModule, SettingsStorageModule settingsStorageModule,
            app.features2.NativeAdsProvider nativeAdsModule, app.features2.PurchaseFlowProvider purchaseFlowModule,
            app.features2.ToggleProvider toggleModule, app.features2.InterstitialProvider interstitialModule,
            app.features2.AccessTokenProvider accessTokenModule, Application application) {
        this.application = application;
        this.userRepository = nativeAdsModule;
        this.accountStore = purchaseFlowModule;
        this.updateSourceProvider = toggleModule;
        this.storageProvider = interstitialModule;
        this.accessTokenProvider = accessTokenModule;
        this.settingsModule = settingsModule;
        this.settingsStorageModule = settingsStorageModule;
        this.settingsRepositoryModule = settingsRepositoryModule;
        this.settingsDataModule = settingsDataModule;
        this.settingsSourceModule = settingsSourceModule;
        // At this point every field below is still null. These six providers receive the
        // component itself, so any field they read before the constructor finishes is still null.
        avActivityInjectorProvider = new SwitchingProvider3(this, 0);
        blockedActivityInjectorProvider = new SwitchingProvider3(this, 1);
        antivirusScanServiceInjectorProvider = new SwitchingProvider3(this, 2);
        loggerContentProviderInjectorProvider = new SwitchingProvider3(this, 3);
        safeBrowsingServiceInjectorProvider = new SwitchingProvider3(this, 4);
        // Among these six, the tracker-forwarding injector is the only one that gets no second
        // name in the alias block at the end of the constructor; injectAvApp reads this field
        // directly.
        trackerForwardingServiceInjectorProvider = new SwitchingProvider3(this, 6);
        // InstanceFactory.create throws NullPointerException for a null application, so
        // construction stops here in that case. The cast only narrows Dagger's return type.
        applicationProvider = (InstanceFactory) InstanceFactory.create(application);
        contextFactory = new SystemServiceProvider(applicationProvider, 1);
        // SingleCheck.provider keeps the first value it builds but takes no lock, so two threads
        // racing on a first get() may each build one. DoubleCheck.provider locks and builds
        // exactly one. The wrapper chosen on each line decides that guarantee, not the factory
        // inside it.
        scanEngineProvider = SingleCheck.provider(new SystemServiceProvider(contextFactory, 15));
        schedulersProvider = SingleCheck.provider(new app.android.platform.SwitchingProvider(27));
        // contextSource, trackingContext further down and appContextHolder at the end are all the
        // same object as contextFactory; the locals only shorten the lines that follow.
        SystemServiceProvider contextSource = contextFactory;
        packageInfoFactory = new SystemServiceProvider(contextSource, 2);
        deviceStateFactory = new SystemServiceProvider(contextSource, 3);
        connectivityProvider = SingleCheck.provider(new ProviderFactory(contextSource, 22));
        Provider timingDefaults = new app.android.platform.SwitchingProvider(21);
        // Held only in a local: the memoized scan settings reach the rest of the graph solely
        // through scanRunnerProvider a few lines down.
        Provider scanSettingsProvider = SingleCheck.provider(new app.delete.SwitchingProvider(packageInfoFactory, contextFactory, schedulersProvider, deviceStateFactory, timingDefaults, connectivityProvider, 5));
        Provider timeSource = new app.android.platform.SwitchingProvider(1);
        timeSourceFactory = new SystemServiceProvider(timeSource, 13);
        Provider systemDefaults = new app.android.platform.SwitchingProvider(23);
        scanRunnerProvider = DoubleCheck.provider(new app.android.platform.DependencyProvider(contextFactory, systemDefaults, schedulersProvider, scanSettingsProvider, timeSourceFactory, 7));
        // One DoubleCheck feeds both record chains, the scan records through ScanDaoFactory and
        // the threat records through ThreatDaoFactory. Both therefore resolve the same database
        // object, and so does scanRecordCleanupFactory, which reuses scanRecordSourceFactory.
        databaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(contextFactory));
        scanRecordSourceFactory = ScanRecordSourceFactory.create(ScanRecordRepositoryFactory.create(ScanDaoFactory.create(databaseProvider)));
        ThreatRecordSourceFactory threatRecordSourceFactory = ThreatRecordSourceFactory.create(ThreatRecordRepositoryFactory.create(ThreatDaoFactory.create(databaseProvider)));
        threatRecordRepositoryProvider = SingleCheck.provider(new PairFactory(threatRecordSourceFactory, schedulersProvider, 2));
        threatListProvider = SingleCheck.provider(new SystemServiceProvider(threatRecordRepositoryProvider, 16));
        // scanHistoryProvider depends on both record chains: on the scan records directly, and on
        // the threat records through threatListProvider, which wraps
        // threatRecordRepositoryProvider.
        scanHistoryProvider = SingleCheck.provider(new PairFactory(scanRecordSourceFactory, threatListProvider, 5));
        eventBusProvider = DoubleCheck.provider(new app.android.platform.SwitchingProvider(7));
        ucrProvider = DoubleCheck.provider(new app.android.platform.SwitchingProvider(25));
        // injectAvApp, scanControllerProvider's lambda and scanWorkerFactory all read this one
        // DoubleCheck, so all three see the same scan use case object.
        scanUseCaseProvider = DoubleCheck.provider(new AntivirusScannerFactory(scanEngineProvider, scanRunnerProvider, scanHistoryProvider, eventBusProvider, timeSourceFactory, schedulersProvider, ucrProvider));
        firebaseAppProvider = DoubleCheck.provider(new ModuleFactory(firebaseModule, contextFactory, 20));
        firebaseCrashlyticsProvider = SingleCheck.provider(new ModuleFactory(crashlyticsModule, firebaseAppProvider, 19));
        sharedInstanceFactory = FallbackProviders.fallbackScheduler;
        preferencesFileFactory = new ModuleFactory(preferencesModule, contextFactory, 0);
        preferencesProvider = SingleCheck.provider(new ModulePairFactory(preferencesModule, sharedInstanceFactory, preferencesFileFactory, 0));
        sharedPreferencesProvider = SingleCheck.provider(new PairFactory(contextFactory, preferencesProvider, 0));
        storageSchedulerFactory = new ProviderFactory(schedulersProvider, 13);
        // The most widely shared provider in the graph. User storage, device info, install info,
        // product storage, feature flags, onboarding state, remote config source, user segment
        // storage, app version storage, install referrer, appearance source, scan schedule and
        // home state all take this one DoubleCheck, and provideSchedulerInjector casts its value
        // to UserPreferences.
        keyValueStorageProvider = DoubleCheck.provider(new app.SwitchingProvider(sharedPreferencesProvider, storageSchedulerFactory, 1));
        userStorageProvider = DoubleCheck.provider(new DomainFactory(keyValueStorageProvider, 4));
        userStateFactory = new DomainFactory(userStorageProvider, 3);
        networkStateProvider = SingleCheck.provider(new SystemServiceProvider(contextFactory, 7));
        Provider deviceDefaults = new app.android.platform.SwitchingProvider(3);
        // Many factories take this same DoubleCheck: the user session, install info, install
        // source, purchase use case, billing sync, subscription, device headers, device API,
        // protection status, hermes wrapper, remote config storage and safe browsing daemon
        // factories. adProvider resolves it and casts the value to DebugConfigManager.
        deviceInfoProvider = DoubleCheck.provider(new app.android.platform.DependencyProvider(contextFactory, keyValueStorageProvider, deviceDefaults, eventBusProvider, networkStateProvider, 3));
        userSessionFactory = new ServiceProviderFactory(userStateFactory, contextFactory, deviceInfoProvider, 23);
        userSessionProvider = SingleCheck.provider(userSessionFactory);
        appInstallInfoProvider = DoubleCheck.provider(new ServiceProviderFactory(contextFactory, keyValueStorageProvider, deviceInfoProvider, 19));
        installSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(contextFactory, appInstallInfoProvider, deviceInfoProvider, 20));
        Provider productMapper = new app.android.platform.SwitchingProvider(9);
        productMapperFactory = new SystemServiceProvider(productMapper, 24);
        Provider priceFormatter = new app.android.platform.SwitchingProvider(11);
        Provider offerDefaults = new app.android.platform.SwitchingProvider(10);
        // priceFormatter feeds productRepositoryFactory and offerMapperFactory, and offerDefaults
        // feeds productRepositoryFactory and purchaseCheckerFactory. Both are unwrapped, so they
        // add no memoization of their own.
        productRepositoryFactory = new ServiceProviderFactory(priceFormatter, productMapperFactory, offerDefaults, 2);
        productStorageFactory = new ServiceProviderFactory(keyValueStorageProvider, eventBusProvider, productRepositoryFactory, 3);
        offerMapperFactory = new PairFactory(priceFormatter, productMapperFactory, 9);
        offerRepositoryFactory = new PairFactory(productStorageFactory, offerMapperFactory, 10);
        purchaseRepositoryFactory = new PairFactory(productStorageFactory, offerRepositoryFactory, 11);
        purchaseCheckerFactory = new PairFactory(purchaseRepositoryFactory, offerDefaults, 8);
        purchaseStateFactory = new SystemServiceProvider(purchaseCheckerFactory, 25);
        billingClientProvider = DoubleCheck.provider(new app.android.platform.SwitchingProvider(20));
        // This one unwrapped provider is passed to five factories: billing repository, billing
        // connection, billing state, purchase use case and hermes repository.
        Provider billingConfig = new app.android.platform.SwitchingProvider(19);
        billingRepositoryProvider = DoubleCheck.provider(new app.android.platform.DependencyProvider(installSourceProvider, contextFactory, purchaseStateFactory, billingClientProvider, billingConfig, 5));
        billingConfigFactory = new AppModuleFactory(appModule, contextFactory, 0);
        billingConnectionFactory = new ServiceProviderFactory(billingConfigFactory, billingClientProvider, billingConfig, 13);
        featureFlagsFactory = new app.SwitchingProvider(keyValueStorageProvider, eventBusProvider, 10);
        Provider featureFlagsProvider = DoubleCheck.provider(new DomainFactory(featureFlagsFactory, 5));
        featureTogglesProvider = SingleCheck.provider(new api.converter.DependencyProvider(featureFlagsProvider, 16));
        onboardingStateFactory = new api.converter.DependencyProvider(keyValueStorageProvider, 17);
        onboardingStateProvider = SingleCheck.provider(onboardingStateFactory);
        installSourceFactory = new SystemServiceProvider(installSourceProvider, 26);
        installSourceInfoProvider = DoubleCheck.provider(installSourceFactory);
        storageModuleProvider = SingleCheck.provider(new ModuleFactory(storageModule, sharedInstanceFactory, 10));
        notificationManagerFactory = new SystemServiceProvider(contextFactory, 9);
        powerManagerFactory = new ContextBoundFactory(contextFactory);
        alarmManagerFactory = new SystemServiceProvider(contextFactory, 12);
        alarmSchedulerFactory = new DomainFactory(alarmManagerFactory, 6);
        // Read by configRepositoryFactory and systemInfoFactory, and twice by
        // analyticsConfigFactory.
        this.systemServicesProvider = DoubleCheck.provider(new app.android.platform.DependencyProvider(contextFactory, notificationManagerFactory, powerManagerFactory, alarmSchedulerFactory, schedulersProvider, 8));
        // Delegates break dependency cycles; each one is bound further down once its target exists.
        remoteConfigDelegate = new DelegateFactory();
        workManagerProvider = DoubleCheck.provider(new api.converter.DependencyProvider(contextFactory, 23));
        jsonAdaptersProvider = SingleCheck.provider(new SingletonProvider(2));
        hermesDelegate = new DelegateFactory();
        hermesSectionsProvider = SingleCheck.provider(new ProviderFactory(hermesDelegate, 4));
        // Receives remoteConfigDelegate, and hermesSectionsProvider, which reads hermesDelegate,
        // while both placeholders are still empty. Nothing may resolve configRepositoryProvider
        // before the constructor ends, because a get() reaching an unbound delegate throws
        // IllegalStateException.
        configRepositoryFactory = new DeviceInfoProviderFactory(contextFactory, storageModuleProvider, appInstallInfoProvider, this.systemServicesProvider, remoteConfigDelegate, workManagerProvider, deviceInfoProvider, jsonAdaptersProvider, hermesSectionsProvider);
        configRepositoryProvider = DoubleCheck.provider(configRepositoryFactory);
        scannerEngineFactory = new api.converter.DependencyProvider(contextFactory, 12);
        Provider scannerEngineProvider = DoubleCheck.provider(scannerEngineFactory);
        // Unlike the six injector providers, this SwitchingProvider3 is built from a single
        // provider, the memoized scanner engine. sessionProvider receives this wrapper in place of
        // the engine provider.
        scannerEngineWrapper = new SwitchingProvider3(scannerEngineProvider);
        sessionProvider = SingleCheck.provider(new ModuleFactory(sessionModule, scannerEngineWrapper, 8));
        appStateProvider = DoubleCheck.provider(new SingletonProvider(0));
        appStateFactory = new api.converter.DependencyProvider(appStateProvider, 13);
        hermesConfigDelegate = new DelegateFactory();
        billingDelegate = new DelegateFactory();
        // billingDelegate has to be a placeholder because the graph loops here.
        // subscriptionProvider, built two lines down, is reached again from purchaseUseCaseFactory
        // through protectionStateFactory, protectionStatusProvider, threatHandlerProvider,
        // threatActionsProvider and threatActionsFactory, and purchaseUseCaseFactory is part of
        // billingDelegate's later target. Without the placeholder, no order of these lines would
        // compile.
        billingStateFactory = new PairFactory(billingDelegate, billingConfig, 25);
        // purchaseConfigFactory also gets a placeholder while it is still empty,
        // hermesConfigDelegate; resolving it later leads through hermesDelegate into the hermes
        // chain.
        purchaseConfigFactory = new PairFactory(hermesConfigDelegate, billingStateFactory, 24);
        Provider purchaseConfigProvider = SingleCheck.provider(purchaseConfigFactory);
        subscriptionProvider = DoubleCheck.provider(new ModulePairFactory(subscriptionModule, purchaseConfigProvider, deviceInfoProvider, 1));
        httpClientProvider = DoubleCheck.provider(new ModuleInstanceFactory(networkModule, 2));
        deviceHeadersProvider = DoubleCheck.provider(new api.converter.DependencyProvider(deviceInfoProvider, 25));
        systemInfoFactory = new ProviderFactory(this.systemServicesProvider, 10);
        systemInfoInterceptorFactory = new DomainFactory(systemInfoFactory, 2);
        // retrofitProvider is shared by apiServiceProvider, scanApiFactory, the two hermes API
        // providers and the safe browsing API provider, so all of them build on one DoubleCheck
        // instance.
        retrofitProvider = DoubleCheck.provider(new ScanFactory(networkModule, httpClientProvider, deviceHeadersProvider, systemInfoInterceptorFactory));
        api.converter.DependencyProvider deviceApiFactory = new api.converter.DependencyProvider(deviceInfoProvider, 11);
        Provider sectionDefaults = new app.android.platform.SwitchingProvider(16);
        // SingleCheck over the API service, read by threatReportFactory and, in the tracking
        // section, by messagingApiFactory.
        apiServiceProvider = SingleCheck.provider(new ServiceProviderFactory(retrofitProvider, sectionDefaults, deviceApiFactory, 4));
        threatCacheProvider = DoubleCheck.provider(new app.android.platform.SwitchingProvider(13));
        ucrTrackerProvider = DoubleCheck.provider(new SystemServiceProvider(ucrProvider, 28));
        Provider systemServices = this.systemServicesProvider;
        // systemServices fills both the second and the third argument, so this factory receives
        // the same DoubleCheck twice; analyticsProvider wraps it through the analytics module.
        ServiceProviderFactory analyticsConfigFactory = new ServiceProviderFactory(contextFactory, systemServices, systemServices, 1);
        analyticsProvider = DoubleCheck.provider(new ModuleFactory(analyticsModule, analyticsConfigFactory, 1));
        // Held only in a local; threatReportFactory is its single consumer.
        Provider threatReporterProvider = DoubleCheck.provider(new ScanFactory(featureTogglesProvider, threatCacheProvider, ucrTrackerProvider, analyticsProvider, 2));
        threatReportFactory = new ServiceProviderFactory(apiServiceProvider, threatReporterProvider, systemInfoFactory, 6);
        Provider threatFilterProvider = SingleCheck.provider(new app.android.platform.SwitchingProvider(12));
        api.converter.DependencyProvider appStateMapperFactory = new api.converter.DependencyProvider(appStateProvider, 2);
        // threatActionsFactory is the only consumer of this reporting provider, so threat reports
        // enter the graph solely through the threat actions.
        threatReportingProvider = DoubleCheck.provider(new ScanFactory(threatReportFactory, threatFilterProvider, subscriptionProvider, appStateMapperFactory, 1));
        // This unwrapped provider is shared by eleven action factories: nine DependencyProviders
        // built directly on it, uninstallActionFactory, which also takes actionSourceFactory and
        // appStateProvider, and the SystemServiceProvider settingsActionFactory.
        Provider actionDefaults = new app.android.platform.SwitchingProvider(15);
        deleteActionFactory = new api.converter.DependencyProvider(actionDefaults, 9);
        ignoreActionFactory = new api.converter.DependencyProvider(actionDefaults, 0);
        quarantineActionFactory = new api.converter.DependencyProvider(actionDefaults, 4);
        Provider actionSource = new app.android.platform.SwitchingProvider(14);
        api.converter.DependencyProvider actionSourceFactory = new api.converter.DependencyProvider(actionSource, 1);
        uninstallActionFactory = new ServiceProviderFactory(actionSourceFactory, actionDefaults, appStateProvider, 5);
        openActionFactory = new api.converter.DependencyProvider(actionDefaults, 8);
        shareActionFactory = new api.converter.DependencyProvider(actionDefaults, 3);
        detailsActionFactory = new api.converter.DependencyProvider(actionDefaults, 6);
        this.reportActionFactory = new api.converter.DependencyProvider(actionDefaults, 7);
        this.restoreActionFactory = new api.converter.DependencyProvider(actionDefaults, 10);
        this.allowActionFactory = new api.converter.DependencyProvider(actionDefaults, 5);
        this.settingsActionFactory = new SystemServiceProvider(actionDefaults, 29);
        InstanceFactory instances = sharedInstanceFactory;
        // In EliteApiService's order: domains parser, client data, URL builder, device info, tokens,
        // settings, then the status, purchase, magic-link, sign-up, sign-in, BN-link, AppsFlyer
        // install, Google sign-in, BelnoLor, user-remove and HexaLink converters.
        this.threatActionsFactory = new ApiServiceFactory(appStateFactory, configRepositoryProvider, subscriptionProvider, installSourceInfoProvider, sessionProvider, threatReportingProvider, openActionFactory, uninstallActionFactory, deleteActionFactory, this.reportActionFactory, detailsActionFactory, ignoreActionFactory, this.settingsActionFactory, shareActionFactory, this.restoreActionFactory, this.allowActionFactory, quarantineActionFactory);
        this.threatActionsProvider = DoubleCheck.provider(new SystemServiceProvider(this.threatActionsFactory, 27));
        Provider policyDefaults = new app.android.platform.SwitchingProvider(22);
        threatPolicyFactory = new app.SwitchingProvider(policyDefaults, appStateProvider, 0);
        // protectionStatusProvider, debugLoginBroadcastReceiverFactory and
        // protectionControllerProvider all read this DoubleCheck, so they share one threat
        // handler.
        this.threatHandlerProvider = DoubleCheck.provider(new ScanFactory(this.threatActionsProvider, sessionProvider, threatPolicyFactory, schedulersProvider, 7));
        scanApiFactory = new api.converter.DependencyProvider(retrofitProvider, 15);
        fileSystemFactory = new api.converter.DependencyProvider(contextFactory, 21);
        // File monitoring is a chain of layers: the file system factory, then the scanner with
        // storageSchedulerFactory, then the watcher with timeSourceFactory, then a SingleCheck
        // monitor. realtimeProtectionFactory takes that monitor.
        fileScannerFactory = new PairFactory(fileSystemFactory, storageSchedulerFactory, 17);
        fileWatcherFactory = new PairFactory(fileScannerFactory, timeSourceFactory, 16);
        Provider fileMonitorProvider = SingleCheck.provider(new api.converter.DependencyProvider(fileWatcherFactory, 22));
        realtimeProtectionFactory = new ServiceProviderFactory(schedulersProvider, fileMonitorProvider, timeSourceFactory, 8);
        this.realtimeProtectionProvider = SingleCheck.provider(realtimeProtectionFactory);
        // Read by protectionStatusFactory, the requiredStepsProvider lambda,
        // protectionTrackingProvider, the tracking hub, the debug login receiver, the protection
        // controller and provideUpgradeChecker. Two of these cast its value to
        // UserAccountRepository.
        protectionStatusProvider = DoubleCheck.provider(new app.delete.SwitchingProvider(featureTogglesProvider, onboardingStateProvider, this.threatHandlerProvider, deviceInfoProvider, scanApiFactory, this.realtimeProtectionProvider, 2));
        protectionStatusFactory = new SystemServiceProvider(protectionStatusProvider, 22);
        // The lambda reads protectionStatusProvider only when get() runs. Java still requires that
        // blank final to be definitely assigned before the lambda appears, so this line must stay
        // below its assignment. The cast happens on the first get(), where an object of another
        // type would throw ClassCastException.
        requiredStepsProvider = SingleCheck.provider((Provider<app.experiments.RequiredStepsUseCase>) () -> new app.experiments.AuthRequiredStepsUseCase((app.features.UserAccountRepository) protectionStatusProvider.get()));
        // The same rule applies here: contextFactory and scanUseCaseProvider are assigned earlier.
        // Both are resolved only on the first get(), and DoubleCheck then keeps that one
        // ScanServiceLauncher.
        scanControllerProvider = DoubleCheck.provider((Provider<app.debugflags.ScanController>) () -> new antivirus.ScanServiceLauncher((android.content.Context) contextFactory.get(), (app.debugflags.ScanManager) scanUseCaseProvider.get()));
        protectionStateProvider = SingleCheck.provider(protectionStatusFactory);
        // purchaseUseCaseFactory and hermesRequestFactory both take this factory, and that is how
        // the billing and hermes chains reach the protection status provider.
        protectionStateFactory = new ProviderFactory(protectionStateProvider, 3);
        purchaseUseCaseFactory = new app.delete.SwitchingProvider(billingConnectionFactory, protectionStateFactory, billingClientProvider, deviceInfoProvider, networkStateProvider, billingConfig, 3);
        // Binds billingDelegate now that purchaseUseCaseFactory exists, with the target wrapped in
        // SingleCheck so later reads share one value. billingStateFactory already holds the
        // delegate, and billingSyncFactory on the next line takes it after binding; both see the
        // same target.
        DelegateFactory.setDelegate(billingDelegate, SingleCheck.provider(new PairFactory(billingConnectionFactory, purchaseUseCaseFactory, 23)));
        billingSyncFactory = new ServiceProviderFactory(billingRepositoryProvider, billingDelegate, deviceInfoProvider, 14);
        hermesTrackingFactory = new PairFactory(ucrProvider, appStateProvider, 18);
        hermesApiProvider = DoubleCheck.provider(new ServiceProviderFactory(retrofitProvider, schedulersProvider, hermesTrackingFactory, 10));
        hermesBackupApiProvider = DoubleCheck.provider(new ServiceProviderFactory(retrofitProvider, schedulersProvider, hermesTrackingFactory, 11));
        // The wrapper combines the two hermes API providers built just above, which take identical
        // inputs and differ only in their index, with deviceInfoProvider.
        hermesApiWrapperProvider = DoubleCheck.provider(HermesApiWrapper_Factory.create(hermesApiProvider, hermesBackupApiProvider, deviceInfoProvider));
        hermesConfigProvider = DoubleCheck.provider(new AppModuleFactory(appModule, appInstallInfoProvider, 1));
        hermesDefaultsProvider = DoubleCheck.provider(new ModuleInstanceFactory(appModule, 0));
        hermesDefaultsFactory = new ProviderFactory(hermesDefaultsProvider, 2);
        hermesRequestFactory = new ServiceProviderFactory(hermesConfigProvider, protectionStateFactory, hermesDefaultsFactory, 12);
        hermesCacheProvider = DoubleCheck.provider(new api.converter.DependencyProvider(hermesConfigProvider, 27));
        hermesRepositoryProvider = DoubleCheck.provider(new ScanFactory(hermesApiWrapperProvider, hermesRequestFactory, hermesCacheProvider, billingConfig, 5));
        hermesProvider = DoubleCheck.provider(new ScanFactory(billingSyncFactory, hermesRepositoryProvider, hermesCacheProvider, hermesDefaultsProvider, 6));
        // Binds hermesDelegate and closes a loop. hermesProvider reaches billingSyncFactory and
        // hermesRepositoryProvider, and the repository reaches protectionStateFactory through
        // hermesRequestFactory. That chain returns through subscriptionProvider and
        // purchaseConfigFactory to hermesConfigDelegate, whose target on the next line reads
        // hermesDelegate.
        DelegateFactory.setDelegate(hermesDelegate, DoubleCheck.provider(new api.converter.DependencyProvider(hermesProvider, 26)));
        // The order of these two setDelegate calls does not matter. The ProviderFactory only
        // stores hermesDelegate, so both delegates just need to be bound before anything calls
        // get().
        DelegateFactory.setDelegate(hermesConfigDelegate, new ProviderFactory(hermesDelegate, 6));
        Provider remoteConfigParser = new SingletonProvider(1);
        remoteConfigStorageProvider = DoubleCheck.provider(new PairFactory(remoteConfigParser, deviceInfoProvider, 12));
        Provider moshiAdapters = new SingletonProvider(9);
        // remoteConfigSourceFactory reaches the hermes chain through hermesConfigDelegate, which
        // is already bound at this point.
        remoteConfigSourceFactory = new app.android.platform.DependencyProvider(hermesConfigDelegate, remoteConfigStorageProvider, schedulersProvider, keyValueStorageProvider, moshiAdapters, 6);
        Provider parserDefaults = new app.android.platform.SwitchingProvider(17);
        Provider serializerDefaults = new SingletonProvider(8);
        remoteConfigParserFactory = new ServiceProviderFactory(parserDefaults, remoteConfigSourceFactory, serializerDefaults, 21);
        remoteConfigFetcherProvider = DoubleCheck.provider(new ServiceProviderFactory(remoteConfigParserFactory, schedulersProvider, timeSourceFactory, 7));
        // Binds remoteConfigDelegate, the delegate configRepositoryFactory received while it was
        // still empty. This closes a loop: the fetcher reaches hermesConfigDelegate through
        // remoteConfigSourceFactory, hermesConfigDelegate reaches hermesDelegate, and the hermes
        // graph leads back to configRepositoryProvider through the billing and threat providers.
        // This is the last of the four delegates bound in the constructor. Once the constructor
        // returns, every DelegateFactory in the component has a target.
        DelegateFactory.setDelegate(remoteConfigDelegate, DoubleCheck.provider(new PairFactory(remoteConfigFetcherProvider, remoteConfigStorageProvider, 13)));
        userSessionStateFactory = new ProviderFactory(userSessionProvider, 5);
        // User segments read hermesDelegate directly rather than through hermesConfigDelegate.
        // Both the storage factory and the SingleCheck below take userSegmentFactory, so the
        // segment factory is reached on two paths.
        userSegmentFactory = new PairFactory(hermesDelegate, userSessionStateFactory, 21);
        userSegmentStorageFactory = new PairFactory(userSegmentFactory, keyValueStorageProvider, 19);
        userSegmentProvider = SingleCheck.provider(new PairFactory(userSegmentStorageFactory, userSegmentFactory, 20));
        experimentsProvider = SingleCheck.provider(new ProviderFactory(userSegmentProvider, 0));
        crashlyticsKeysFactory = new SystemServiceProvider(contextFactory, 8);
        // This unwrapped provider is shared by five daemon factories: experiments, app update,
        // hermes, install referrer and connection. The crashlytics daemon does not take it.
        Provider daemonDefaults = new app.android.platform.SwitchingProvider(6);
        // Takes remoteConfigDelegate, which is bound just above, together with
        // firebaseCrashlyticsProvider and experimentsProvider; the crashlytics keys come from the
        // unwrapped crashlyticsKeysFactory.
        crashlyticsDaemonFactory = new CrashlyticsLoggerFactory(firebaseCrashlyticsProvider, userSessionProvider, remoteConfigDelegate, experimentsProvider, schedulersProvider, installSourceProvider, crashlyticsKeysFactory);
        crashlyticsDaemonProvider = DoubleCheck.provider(crashlyticsDaemonFactory);
        appLifecycleProvider = DoubleCheck.provider(new PairFactory(contextFactory, schedulersProvider, 15));
        experimentsDaemonFactory = new ScanFactory(schedulersProvider, experimentsProvider, appLifecycleProvider, daemonDefaults, 3);
        experimentsDaemonProvider = DoubleCheck.provider(experimentsDaemonFactory);
        scanRecordCleanupFactory = new PairFactory(scanRecordSourceFactory, schedulersProvider, 3);
        scanRecordCleanupProvider = SingleCheck.provider(scanRecordCleanupFactory);
        // Read by appUpdateDaemonFactory, trackerConfigFactory and provideUpgradeChecker, which
        // casts it to AppInfoRepository.
        appVersionStorageProvider = DoubleCheck.provider(new app.SwitchingProvider(keyValueStorageProvider, contextFactory, 2));
        // Because this is a DoubleCheck, the two get() calls in createAvNotification return the
        // same object, so the recommendation parser and the service parser share one
        // DefaultParserConfig. channelGroupFactory and channelFactory read it as well.
        notificationChannelsProvider = DoubleCheck.provider(new ProviderFactory(contextFactory, 20));
        channelGroupFactory = new ProviderFactory(notificationChannelsProvider, 11);
        channelFactory = new ProviderFactory(notificationChannelsProvider, 12);
        this.notificationChannelsInitFactory = new ServiceProviderFactory(contextFactory, channelGroupFactory, channelFactory, 15);
        this.notificationResourcesProvider = SingleCheck.provider(new app.SwitchingProvider(contextFactory, packageInfoFactory, 8));
        this.notificationBuilderFactory = new ServiceProviderFactory(contextFactory, this.notificationChannelsInitFactory, this.notificationResourcesProvider, 22);
        // avNotificationSourceFactory sits on top of the builder chain. appUpdateDaemonFactory is
        // its only reader.
        this.avNotificationSourceFactory = new ProviderFactory(this.notificationBuilderFactory, 18);
        // Built from applicationProvider rather than contextFactory; appVersionFactory and the
        // file logger take it.
        appPackageFactory = new SystemServiceProvider(applicationProvider, 5);
        this.appVersionFactory = new ProviderFactory(appPackageFactory, 25);
        appUpdateFactory = new SystemServiceProvider(contextFactory, 10);
        appUpdateProvider = DoubleCheck.provider(new app.SwitchingProvider(this.appVersionFactory, appUpdateFactory, 9));
        appUpdateDaemonFactory = new app.delete.SwitchingProvider(scanRecordCleanupProvider, appVersionStorageProvider, this.avNotificationSourceFactory, appUpdateProvider, schedulersProvider, daemonDefaults, 1);
        hermesDaemonFactory = new ServiceProviderFactory(hermesDelegate, hermesDefaultsProvider, daemonDefaults, 9);
        Provider referrerClientProvider = DoubleCheck.provider(new ProviderFactory(contextFactory, 9));
        referrerClientFactory = new PairFactory(referrerClientProvider, schedulersProvider, 26);
        // injectAvApp resolves this repository directly, and installReferrerTrackingFactory reads
        // it for the referrer daemon, so both see the same DoubleCheck instance.
        installReferrerRepositoryProvider = DoubleCheck.provider(new PairFactory(referrerClientFactory, keyValueStorageProvider, 28));
        installReferrerTrackingFactory = new PairFactory(installReferrerRepositoryProvider, ucrProvider, 29);
        this.installReferrerDaemonFactory = new PairFactory(installReferrerTrackingFactory, daemonDefaults, 27);
        installReferrerDaemonProvider = DoubleCheck.provider(this.installReferrerDaemonFactory);
        Provider safeBrowsingApiProvider = DoubleCheck.provider(new api.converter.DependencyProvider(retrofitProvider, 19));
        safeBrowsingRepositoryFactory = new api.converter.DependencyProvider(safeBrowsingApiProvider, 18);
        // The safe browsing repository has three layers: the API provider over retrofitProvider,
        // an unwrapped repository factory, and this DoubleCheck. safeBrowsingDaemonFactory reads
        // only the outer layer, and connectionDaemonFactory reaches the daemon through
        // safeBrowsingDaemonProvider.
        safeBrowsingRepositoryProvider = DoubleCheck.provider(new api.converter.DependencyProvider(safeBrowsingRepositoryFactory, 20));
        safeBrowsingDaemonFactory = new app.delete.SwitchingProvider(userStorageProvider, contextFactory, safeBrowsingRepositoryProvider, schedulersProvider, deviceInfoProvider, userStateFactory, 8);
        safeBrowsingDaemonProvider = SingleCheck.provider(safeBrowsingDaemonFactory);
        // connectionInstanceFactory refers to the same FallbackProviders.fallbackScheduler that instances and
        // sharedInstanceFactory point to.
        this.connectionInstanceFactory = instances;
        connectionProvider = SingleCheck.provider(new ModuleFactory(connectionModule, this.connectionInstanceFactory, 5));
        connectionDaemonFactory = new ScanFactory(schedulersProvider, safeBrowsingDaemonProvider, connectionProvider, daemonDefaults, 10);
        connectionDaemonProvider = DoubleCheck.provider(connectionDaemonFactory);
        // Sized for the six daemon providers added below; emptyDaemons goes to SetFactories.of as
        // its second argument.
        List daemons = new ArrayList<>(6);
        List emptyDaemons = Collections.emptyList();
        daemons.add(crashlyticsDaemonProvider);
        daemons.add(experimentsDaemonProvider);
        // Unlike the entries around it, appUpdateDaemonFactory and hermesDaemonFactory go into the
        // set as bare factories, without a DoubleCheck or SingleCheck around them.
        daemons.add(appUpdateDaemonFactory);
        daemons.add(hermesDaemonFactory);
        daemons.add(installReferrerDaemonProvider);
        daemons.add(connectionDaemonProvider);
        SetFactory daemonSetFactory = SetFactories.of(daemons, emptyDaemons);
        // Only DaemonInitializer in injectAvApp reads this provider, and it receives it
        // unresolved; DoubleCheck keeps one daemon set once it is built.
        daemonsProvider = DoubleCheck.provider(new ProviderFactory(daemonSetFactory, 23));
        activityLifecycleCallbacksProvider = DoubleCheck.provider(new app.android.platform.SwitchingProvider(0));
        ucrTrackerFactory = new ProviderFactory(ucrProvider, 16);
        SystemServiceProvider trackingContext = contextFactory;
        Provider appsFlyerDefaults = new app.android.platform.SwitchingProvider(5);
        ServiceProviderFactory appsFlyerTrackerSourceFactory = new ServiceProviderFactory(trackingContext, appsFlyerDefaults, installSourceProvider, 0);
        appsFlyerTrackerFactory = new SystemServiceProvider(appsFlyerTrackerSourceFactory, 19);
        trackingContextFactory = new TrackingModuleFactory(trackingModule, trackingContext, 1);
        api.converter.DependencyProvider networkTrackingFactory = new api.converter.DependencyProvider(networkStateProvider, 24);
        TrackingModuleFactory trackingStorageFactory = new TrackingModuleFactory(trackingModule, trackingContext, 2);
        ModuleProvider messagingApiFactory = new ModuleProvider(messagingModule, apiServiceProvider, 1);
        // Unlike the other DependencyProviders in this class, this one takes the tracking module
        // and four inputs and no index.
        trackingEndpointFactory = new app.android.platform.DependencyProvider(trackingModule, trackingContext, networkTrackingFactory, trackingStorageFactory, messagingApiFactory);
        ModuleInstanceFactory hermesModuleFactory = new ModuleInstanceFactory(appModule, 1);
        Provider hermesTrackingSourceProvider = DoubleCheck.provider(new PairFactory(hermesDelegate, hermesModuleFactory, 22));
        hermesTrackingProvider = SingleCheck.provider(new ProviderFactory(hermesTrackingSourceProvider, 1));
        logDirectoryFactory = new SystemServiceProvider(contextFactory, 11);
        Provider clientModuleProvider = SingleCheck.provider(new ModuleFactory(clientModule, this.connectionInstanceFactory, 4));
        Provider loggingDefaults = new app.android.platform.SwitchingProvider(2);
        Provider fileLoggerProvider = DoubleCheck.provider(new app.android.platform.DependencyProvider(appPackageFactory, loggingDefaults, logDirectoryFactory, packageInfoFactory, clientModuleProvider, 0));
        fileLoggerFactory = new SystemServiceProvider(fileLoggerProvider, 6);
        deviceIdProvider = SingleCheck.provider(new ProviderFactory(contextFactory, 21));
        messagingProvider = SingleCheck.provider(new ModuleProvider(messagingModule, applicationProvider, 0));
        protectionTrackingProvider = SingleCheck.provider(new api.converter.DependencyProvider(protectionStatusProvider, 14));
        configModuleProvider = SingleCheck.provider(new ModuleFactory(configModule, this.connectionInstanceFactory, 3));
        InstanceFactory connectionInstances = this.connectionInstanceFactory;
        // The tracking hub takes fourteen providers. Among them is configRepositoryProvider, which
        // leads to remoteConfigDelegate and hermesDelegate; both are bound by now. The hub feeds
        // trackingHubFactory, one of the two entries of the trackers set.
        trackingHubProvider = DoubleCheck.provider(new GprTrackerFactory(trackingContextFactory, schedulersProvider, trackingEndpointFactory, hermesTrackingProvider, fileLoggerFactory, deviceIdProvider, analyticsProvider, configRepositoryProvider, sessionProvider, messagingProvider, protectionStatusProvider, protectionTrackingProvider, configModuleProvider, hermesDefaultsProvider));
        trackingHubFactory = new TrackingModuleFactory(trackingModule, trackingHubProvider, 0);
        List trackers = new ArrayList<>(2);
        List emptyTrackers = Collections.emptyList();
        trackers.add(appsFlyerTrackerFactory);
        trackers.add(trackingHubFactory);
        trackersSetFactory = SetFactories.of(trackers, emptyTrackers);
        // Each of the three event sets below holds a single unwrapped provider. UcrInitializer
        // receives all three together with the trackers set.
        List eventFilters = new ArrayList<>(1);
        List emptyEventFilters = Collections.emptyList();
        eventFilters.add(new app.android.platform.SwitchingProvider(29));
        eventFiltersSetFactory = SetFactories.of(eventFilters, emptyEventFilters);
        List eventMappers = new ArrayList<>(1);
        List emptyEventMappers = Collections.emptyList();
        eventMappers.add(new app.android.platform.SwitchingProvider(26));
        eventMappersSetFactory = SetFactories.of(eventMappers, emptyEventMappers);
        List eventInterceptors = new ArrayList<>(1);
        List emptyEventInterceptors = Collections.emptyList();
        eventInterceptors.add(new app.android.platform.SwitchingProvider(28));
        eventInterceptorsSetFactory = SetFactories.of(eventInterceptors, emptyEventInterceptors);
        trackerConfigFactory = new app.SwitchingProvider(appVersionStorageProvider, fileLoggerFactory, 3);
        appsFlyerEventSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(contextFactory, appsFlyerDefaults, schedulersProvider, 18));
        InstanceFactory appsFlyerInstances;
        // appsFlyerInstances is assigned inside the argument list and reused on the following
        // lines; it is the same fallbackScheduler object as connectionInstances.
        appsFlyerSettingsProvider = SingleCheck.provider(new ModuleFactory(settingsProviderModule, appsFlyerInstances = connectionInstances, 12));
        attributionDataProvider = SingleCheck.provider(new ModuleFactory(attributionModule, appsFlyerInstances, 2));
        debugTreeFactory = new SystemServiceProvider(schedulersProvider, 20);
        debugLoginBroadcastReceiverFactory = new app.android.platform.DependencyProvider(contextFactory, this.threatHandlerProvider, protectionStatusProvider, connectivityProvider, schedulersProvider, 2);
        crashlyticsTreeFactory = new PairFactory(firebaseCrashlyticsProvider, schedulersProvider, 7);
        fileLoggerInstanceFactory = appsFlyerInstances;
        fileLoggerTreeProvider = SingleCheck.provider(new ModuleFactory(fileLoggerModule, fileLoggerInstanceFactory, 21));
        Provider appAppearanceSourceProvider = SingleCheck.provider(new DomainFactory(keyValueStorageProvider, 0));
        appAppearanceSourceWrapper = new SwitchingProvider3(appAppearanceSourceProvider);
        // Resolved eagerly at the end of injectAvApp. It is built from the appearance module over
        // appAppearanceSourceWrapper, the one-argument SwitchingProvider3 around a SingleCheck
        // appearance source.
        this.appAppearanceStorageProvider = SingleCheck.provider(new ModuleFactory(appAppearanceModule, appAppearanceSourceWrapper, 9));
        // InstanceFactory.create runs during construction, so
        // AppearanceDefaults.INSTANCE.getEMPTY() is called here, and a null result throws
        // NullPointerException at this point.
        this.appearanceProvider = DoubleCheck.provider(InstanceFactory.create(app.prefs.AppearanceDefaults.INSTANCE.getEMPTY()));
        // statusProvider at the end of the constructor is this same DoubleCheck.
        this.browsingCheckerProvider = DoubleCheck.provider(app.safebrowsing2.SafeBrowsingDbFactory.create(contextFactory));
        scanScheduleFactory = new app.SwitchingProvider(keyValueStorageProvider, schedulersProvider, 7);
        scanScheduleProvider = DoubleCheck.provider(new ProviderFactory(scanScheduleFactory, 15));
        contextWrapperFactory = new SystemServiceProvider(contextFactory, 0);
        // The scan worker provider reuses scanUseCaseProvider, so workers built from it share the
        // application's one scan use case.
        scanWorkerFactory = new PairFactory(contextFactory, scanUseCaseProvider, 6);
        scanWorkerProvider = DoubleCheck.provider(scanWorkerFactory);
        notificationStateProvider = SingleCheck.provider(new SingletonProvider(5));
        protectionInstanceFactory = fileLoggerInstanceFactory;
        Provider protectionDefaults = new SingletonProvider(3);
        // protectionInstanceFactory here is the shared fallbackScheduler object, the same one the
        // module-backed providers above receive.
        protectionControllerProvider = DoubleCheck.provider(new app.delete.SwitchingProvider(this.threatHandlerProvider, protectionStatusProvider, protectionInstanceFactory, schedulersProvider, ucrProvider, protectionDefaults, 6));
        userInstanceFactory = protectionInstanceFactory;
        userModuleProvider = SingleCheck.provider(new ModuleFactory(userModule, userInstanceFactory, 6));
        settingsStateInstanceFactory = userInstanceFactory;
        settingsStateProvider = SingleCheck.provider(new ModuleFactory(settingsStateModule, settingsStateInstanceFactory, 17));
        dashboardStateProvider = DoubleCheck.provider(new app.android.platform.DependencyProvider(applicationProvider, protectionControllerProvider, userModuleProvider, settingsStateProvider, schedulersProvider, 1));
        dashboardStateFactory = new SystemServiceProvider(dashboardStateProvider, 23);
        dashboardProvider = DoubleCheck.provider(new ProviderFactory(dashboardStateFactory, 8));
        // homeStateProvider reaches the hermes chain through hermesConfigDelegate, and the
        // dashboard through dashboardProvider, which wraps dashboardStateProvider via
        // dashboardStateFactory.
        homeStateProvider = DoubleCheck.provider(new app.delete.SwitchingProvider(hermesConfigDelegate, notificationStateProvider, dashboardProvider, keyValueStorageProvider, schedulersProvider, eventBusProvider, 4));
        shortcutsProvider = DoubleCheck.provider(new DomainFactory(contextFactory, 7));
        Provider permissionDefaults = new app.android.platform.SwitchingProvider(18);
        permissionsProvider = DoubleCheck.provider(new PairFactory(permissionDefaults, contextFactory, 14));
        // From here on the constructor only copies fields into second names, except for the last
        // line.
        appSchedulersProvider = schedulersProvider;
        firebaseProvider = ucrProvider;
        provideUcrProvider = ucrProvider;
        appContextHolder = contextFactory;
        activityCallbacksProvider = activityLifecycleCallbacksProvider;
        notificationFactory = notificationResourcesProvider;
        avActivityInjector = avActivityInjectorProvider;
        blockedActivityInjector = blockedActivityInjectorProvider;
        antivirusServiceInjector = antivirusScanServiceInjectorProvider;
        loggerProviderInjector = loggerContentProviderInjectorProvider;
        safeBrowsingInjector = safeBrowsingServiceInjectorProvider;
        statusProvider = browsingCheckerProvider;
        // The one new provider in this block: a fresh DoubleCheck rather than a copy of an earlier
        // field.
        workerStatusProvider = DoubleCheck.provider(new app.android.platform.SwitchingProvider(8));
    }

    /**
     * Calls get() right away, so the debug config is built on the first call if nothing has
     * built it yet. The component is passed in explicitly because the method is static.
     */
    public static app.ads.AdProvider adProvider(AppComponent component) {
        // Each call builds a new DebugAdUnitProvider, but the config inside comes from the
        // DoubleCheck deviceInfoProvider, so every call shares one config object. The cast throws
        // ClassCastException if that object is not a DebugConfigManager.
        return new app.ads.DebugAdUnitProvider((debug.config.DebugConfigManager) component.deviceInfoProvider.get());
    }

    /**
     * Each call builds a new AppAppearanceDelegate over the single key-value storage object, cast
     * to UserPreferences.
     */
    public static app.appearance.AppAppearanceDelegate provideSchedulerInjector(AppComponent component) {
        return new app.appearance.AppAppearanceDelegate((app.prefs.UserPreferences) component.keyValueStorageProvider.get());
    }

    /**
     * Resolves the two repositories first, then asks AppModule.INSTANCE for the upgrade-check use
     * case. Each call returns a new AuthorizationFlowUseCaseImpl around the shared repositories,
     * and a null from AppModule throws NullPointerException before that object is built.
     */
    public static app.features2.AuthorizationRepository provideUpgradeChecker(AppComponent component) {
        app.features.AppInfoRepository appVersionStorage = (app.features.AppInfoRepository) component.appVersionStorageProvider.get();
        app.features.UserAccountRepository protectionStatus = (app.features.UserAccountRepository) component.protectionStatusProvider.get();
        AppVersionUpgradeCheckUseCase upgradeCheckUseCase = AppModule.INSTANCE.appVersionUpgradeCheckUseCase();
        // The same Preconditions.checkNotNullFromProvides call is made on every value taken from AppModule.INSTANCE or
        // AppsFlyerModule.INSTANCE in this class before that value is used.
        dagger.internal.Preconditions.checkNotNullFromProvides(upgradeCheckUseCase);
        return new app.auth.AuthorizationFlowUseCaseImpl(appVersionStorage, protectionStatus, upgradeCheckUseCase);
    }

    /**
     * Fills AvApp's members in a fixed order. Nine values are resolved on the spot: scan use case,
     * schedulers, lifecycle callbacks, install referrer repository, the three AppsFlyer inputs,
     * UCR and appearance storage. The notification parts that createWorkerFactory pulls in are
     * resolved here too. The initializers themselves receive providers, factories or sets rather
     * than resolved values.
     */
    private AvApp injectAvApp(AvApp app) {
        PairFactory crashlyticsTree = crashlyticsTreeFactory;
        SystemServiceProvider debugTree = debugTreeFactory;
        SwitchingProvider3 avActivityInjector = avActivityInjectorProvider;
        SwitchingProvider3 blockedActivityInjector = blockedActivityInjectorProvider;
        SwitchingProvider3 antivirusScanServiceInjector = antivirusScanServiceInjectorProvider;
        SwitchingProvider3 loggerContentProviderInjector = this.loggerContentProviderInjectorProvider;
        SwitchingProvider3 safeBrowsingServiceInjector = this.safeBrowsingServiceInjectorProvider;
        // One class-to-injector entry per injected Android component. Each class
        // maps to the SwitchingProvider field built for it at the top of the constructor.
        java.util.Map injectorFactories = com.google.common.collect.ImmutableMap.of(
                AvActivity.class, avActivityInjector,
                BlockedActivity.class, blockedActivityInjector,
                AntivirusScanService.class, antivirusScanServiceInjector,
                LoggerContentProvider.class, loggerContentProviderInjector,
                SafeBrowsingAccessibilityService.class, safeBrowsingServiceInjector,
                TrackerForwardingService.class, trackerForwardingServiceInjectorProvider);
        // ImmutableMap.of above throws IllegalArgumentException on a repeated key, so each class
        // may appear only once; this second map stays empty.
        java.util.Map noStringKeyInjectors = com.google.common.collect.ImmutableMap.of();
        // The dispatcher receives the class-keyed entries above and an empty map as its second map.
        AvAppInjector.injectDispatchingAndroidInjector(app, dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, noStringKeyInjectors));
        // The first inject resolves the scan use case here, and its DoubleCheck later returns the
        // same object to scanControllerProvider and the scan worker.
        AvAppInjector.injectScanUseCase(app, (ScanManager) scanUseCaseProvider.get());
        Application application = this.application;
        // A new ProcessDispatcher is built from the application context for each consumer. This method
        // creates four separate instances of it.
        Context context = SystemServiceProvider.createContext(application);
        AvAppInjector.injectProcessInfo(app, new ProcessDispatcher(context));
        // Receives contextFactory itself, not the context created on the line above; that context
        // goes only into the ProcessDispatcher.
        AvAppInjector.injectContext(app, contextFactory);
        Context daemonContext = SystemServiceProvider.createContext(application);
        ProcessDispatcher daemonProcessInfo = new ProcessDispatcher(daemonContext);
        Provider daemons = this.daemonsProvider;
        // The initializer gets daemonsProvider unresolved, so injection alone does not build the
        // daemon set.
        AvAppInjector.injectDaemonInitializer(app, new DaemonInitializer(daemonProcessInfo, daemons));
        AvAppInjector.injectAppSchedulers(app, (Schedulers2) schedulersProvider.get());
        AvAppInjector.injectActivityLifecycleCallbacks(app, (Application.ActivityLifecycleCallbacks) activityLifecycleCallbacksProvider.get());
        ProviderFactory ucrTracker = this.ucrTrackerFactory;
        Context trackerContext = SystemServiceProvider.createContext(application);
        ProcessDispatcher trackerProcessInfo = new ProcessDispatcher(trackerContext);
        SetFactory trackers = trackersSetFactory;
        SetFactory eventFilters = eventFiltersSetFactory;
        Provider ucr = ucrProvider;
        SetFactory eventMappers = eventMappersSetFactory;
        SetFactory eventInterceptors = eventInterceptorsSetFactory;
        DelegateFactory remoteConfig = this.remoteConfigDelegate;
        app.SwitchingProvider trackerConfig = trackerConfigFactory;
        // UcrInitializer gets nine inputs: eight providers or sets, including the already-bound
        // remoteConfigDelegate, and its own ProcessDispatcher. It gets the tracker factories, not
        // the hub or AppsFlyer tracker objects.
        AvAppInjector.injectTrackerInitializer(app, new UcrInitializer(ucrTracker, trackerProcessInfo, trackers, eventFilters, ucr, eventMappers, eventInterceptors, remoteConfig, trackerConfig));
        AvAppInjector.injectInstallReferrerRepo(app, (InstallReferrerDataSource) installReferrerRepositoryProvider.get());
        Context appsFlyerProcessContext = SystemServiceProvider.createContext(application);
        ProcessDispatcher appsFlyerProcessInfo = new ProcessDispatcher(appsFlyerProcessContext);
        Context appsFlyerContext = SystemServiceProvider.createContext(application);
        // AppsFlyerModule.INSTANCE is asked again on each injection. The AppsFlyer initializer
        // gets both a ProcessDispatcher and a separate context, from two createContext calls on
        // the same application.
        AppsFlyerLib appsFlyerLib = AppsFlyerModule.INSTANCE.provideAppsFlyer$ultraav();
        // The AppsFlyer instance and config get the same Preconditions.checkNotNullFromProvides call as other module-supplied
        // values before the initializer is built.
        dagger.internal.Preconditions.checkNotNullFromProvides(appsFlyerLib);
        AppsFlyerConfig appsFlyerConfig = AppModule.INSTANCE.provideAppsFlyerConfig();
        dagger.internal.Preconditions.checkNotNullFromProvides(appsFlyerConfig);
        // These three are resolved now, so the event source DoubleCheck and the two module-backed
        // SingleChecks hold values once injection returns; each cast throws ClassCastException on
        // a type mismatch.
        DeepLinkEventSource appsFlyerEventSource = (DeepLinkEventSource) appsFlyerEventSourceProvider.get();
        DataSyncRepository appsFlyerSettings = (DataSyncRepository) appsFlyerSettingsProvider.get();
        OneSignalDataProvider attributionData = (OneSignalDataProvider) attributionDataProvider.get();
        AvAppInjector.injectAppsFlyerInitializer(app, new AppsFlyerInitializer(appsFlyerProcessInfo, appsFlyerContext, appsFlyerLib, appsFlyerConfig, appsFlyerEventSource, appsFlyerSettings, attributionData));
        // debugTree and crashlyticsTree are each injected twice: once directly and once inside
        // LoggingInitializer. Both places receive the same factory objects.
        AvAppInjector.injectDebugTree(app, debugTree);
        AvAppInjector.injectDebugLoginBroadcastReceiver(app, debugLoginBroadcastReceiverFactory);
        AvAppInjector.injectCrashlyticsTree(app, crashlyticsTree);
        AvAppInjector.injectFirebaseApp(app, firebaseAppProvider);
        AvAppInjector.injectFirebaseCrashlytics(app, firebaseCrashlyticsProvider);
        Provider fileLoggerTree = fileLoggerTreeProvider;
        SystemServiceProvider fileLogger = fileLoggerFactory;
        // LoggingInitializer receives the same debugTree and crashlyticsTree factories injected
        // just above, plus the file logger tree and the file logger factory.
        AvAppInjector.injectLoggerInitializer(app, new LoggingInitializer(debugTree, crashlyticsTree, fileLoggerTree, fileLogger));
        // createWorkerFactory runs during injection, so the notification channels and resources
        // providers are resolved here through createAvNotification, and each inject call builds a
        // new DelegatingWorkerFactory.
        AvAppInjector.injectWorkerFactory(app, createWorkerFactory());
        // The last two members are resolved eagerly, so UcrDispatcher and the appearance storage exist once
        // injection returns.
        AvAppInjector.injectUcr(app, (UcrDispatcher) ucrProvider.get());
        AvAppInjector.injectAppAppearanceStorage(app, (AppearanceProvider) appAppearanceStorageProvider.get());
        return app;
    }

    /**
     * Builds a new AntivirusNotificationProvider on every call, with the same inputs as
     * notificationBuilderFactory but assembled by hand. notificationChannelsProvider.get() is
     * called twice, once for the recommendation parser and once for the service parser.
     */
    public final AntivirusNotificationFactory createAvNotification() {
        Application application;
        // Java evaluates arguments left to right, so application is assigned inside the first
        // argument before the second createContext call reads it; the provider and the
        // NotificationFactory each get their own context from the same Application.
        AntivirusNotificationProvider notificationBuilder = new AntivirusNotificationProvider(SystemServiceProvider.createContext(application = this.application),
                new NotificationFactory(SystemServiceProvider.createContext(application), new RecommendationNotificationParser((DefaultParserConfig) notificationChannelsProvider.get()), new ServiceNotificationParser((DefaultParserConfig) notificationChannelsProvider.get())),
                (ScanNavigator) notificationResourcesProvider.get());
        // The hand-built provider goes to AppModule.INSTANCE, and the method returns that call's
        // result, not notificationBuilder.
        AntivirusNotificationFactory notificationFactory = AppModule.INSTANCE.avNotificationFactory$ultraav(notificationBuilder);
        // The factory returned by AppModule gets the Preconditions.checkNotNullFromProvides call before it is returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(notificationFactory);
        return notificationFactory;
    }

    /**
     * The WorkerFactory that WorkManager is configured with (AvApp is its Configuration.Provider):
     * ReminderWorker gets its ReminderFactory, which posts through the antivirus notifications.
     */
    public final WorkerFactory createWorkerFactory() {
        // Each call creates a fresh context, a new DelegatingWorkerFactory and, through
        // createAvNotification, a new notification provider; nothing built here is memoized.
        Context context = SystemServiceProvider.createContext(this.application);
        // DelegatingWorkerFactory asks its added factories in order and uses the first non-null
        // worker. When every one returns null, WorkManager falls back to its default
        // reflection-based creation, so workers the reminder factory does not handle are still
        // created.
        DelegatingWorkerFactory workerFactory = new DelegatingWorkerFactory();
        // NotificationManagerCompat.from wraps the same context that the ReminderFactory receives.
        workerFactory.addFactory(new ReminderWorkerFactory(new ReminderFactory(context, NotificationManagerCompat.from(context), createAvNotification())));
        return workerFactory;
    }

    @Override
    public final void inject(AvApp app) {
        // Each call re-runs the whole member injection: memoized objects come back identical,
        // while the initializers, ProcessDispatchers, injector map and worker factory are built
        // anew.
        injectAvApp(app);
    }
}
