package app.inject;

import android.app.Application;
import android.content.Context;

import analytics.AnalyticsModule;
import appearance.AppearanceDefaults;
import app.appsflyer.AppsFlyerConfig;
import app.appsflyer.AppsFlyerDefaults;
import appsflyer.AppsFlyerEventSource;
import app.appsflyer.AppsFlyerInitializer;
import app.appsflyer.AppsFlyerModule;
import appsflyer.TripleDependencyFactory;
import attribution.AttributionData;
import attribution.AttributionModule;
import avnotification.AvNotificationFactory;
import billing.BillingDefaults;
import browsing.BrowsingCheckerFactory;
import channels.ChannelGroupInitializer;
import channels.ChannelInitializer;
import channels.NotificationChannelRegistry;
import channels.NotificationChannelsInitializer;
import config.ConfigRepositoryFactory;
import core.ConstantFactories;
import core.ConstantFactory;
import core.ContextBoundFactory;
import core.ModuleFactory;
import core.ModulePairFactory;
import core.MultiFactory;
import core.PairFactory;
import core.PreferencesModule;
import core.ProcessInfo;
import core.SingleFactory;
import crashlytics.CrashlyticsDaemonFactory;
import app.crashlytics.CrashlyticsModule;
import daemon.DaemonDefaults;
import app.daemon.DaemonInitializer;
import data.DataFactory;
import database.AppDatabaseFactory;
import database.ScanDaoFactory;
import database.ScanRecordSourceFactory;
import database.ThreatDaoFactory;
import database.ThreatRecordSourceFactory;
import device.DeviceInfo;
import domain.DomainFactory;
import domain.StorageUseCase;
import events.EventBusFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;
import dagger.internal.SetFactory;
import features.AppVersionStorage;
import features.ClientModule;
import features.ConfigModule;
import features.ConnectionModule;
import features.ProtectionStatusRepository;
import features.SessionModule;
import features.UserModule;
import filelogging.FileLoggerModule;
import firebase.FirebaseModule;
import dagger.android.DispatchingAndroidInjector;
import logger.LoggerInitializer;
import members.AvAppMembersInjector;
import messaging.MessagingFactory;
import messaging.MessagingModule;
import network.NetworkModule;
import notification.AvNotificationBuilder;
import parsing.ParserDefaults;
import permissions.PermissionDefaults;
import presentation.DevicePresenter;
import javax.inject.Provider;
import purchase.PurchaseDefaults;
import records.ScanRecordRepositoryFactory;
import records.ThreatRecordRepositoryFactory;
import referrer.InstallReferrerRepository;
import remote.SubscriptionModule;
import repository.PolicyDefaults;
import repository.RepositoryFactory;
import resources.NotificationResources;
import rx.AppSchedulers;
import scan.ScanFactory;
import scan.ScanUseCaseFactory;
import scanner.ScannerConstants;
import scanner.ScannerFactory;
import scanning.ScanUseCase;
import sections.SectionDefaults;
import serialization.SerializerDefaults;
import settings.SettingsDataModule;
import settings.SettingsModule;
import settings.SettingsProviderModule;
import settings.SettingsReader;
import settings.SettingsRepositoryModule;
import settings.SettingsSourceModule;
import settings.SettingsStateModule;
import settings.SettingsStorageModule;
import storage.AppAppearanceModule;
import storage.AppAppearanceStorage;
import storage.KeyValueStorage;
import storage.StorageModule;
import system.SystemDefaults;
import threats.ThreatActionsFactory;
import threats.ThreatDefaults;
import timing.TimingDefaults;
import tracker.TrackerInitializer;
import tracking.TrackingHubFactory;
import tracking.TrackingModule;
import tracking.TrackingModuleFactory;
import ucr.Ucr;
import ucr.UcrFactory;
import update.AppUpgradeHandler;
import app.update4.AppVersionUpgradeCheckUseCase;
import usecase.UseCaseFactory;

import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.anchorfree.filelogger.LoggerContentProvider;
import com.anchorfree.hermes.data.service.HermesApiWrapper_Factory;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import com.anchorfree.ultraav.AvApp;
import com.anchorfree.ultraav.ui.AvActivity;
import com.anchorfree.ultraav.ui.BlockedActivity;
import com.appsflyer.AppsFlyerLib;
import com.google.common.collect.RegularImmutableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Application-wide component that builds the provider graph and injects {@link AvApp}.
 */
public final class AppComponent implements AvAppComponent {
    /**
     * Assigned by the field initializer, so it already refers to this object before the
     * constructor body runs.
     */
    public final AppComponent selfComponent = this;
    public final Application application;
    public final SettingsModule settingsModule;
    public final SettingsStorageModule settingsStorageModule;
    public final SettingsRepositoryModule settingsRepositoryModule;
    public final SettingsDataModule settingsDataModule;
    public final SettingsSourceModule settingsSourceModule;
    public final SwitchingProvider avActivityInjectorProvider;
    public final SwitchingProvider blockedActivityInjectorProvider;
    public final SwitchingProvider antivirusScanServiceInjectorProvider;
    public final SwitchingProvider loggerContentProviderInjectorProvider;
    public final SwitchingProvider safeBrowsingServiceInjectorProvider;
    public final InstanceFactory applicationProvider;
    public final SingleFactory contextFactory;
    public final Provider scanEngineProvider;
    public final Provider schedulersProvider;
    public final SingleFactory packageInfoFactory;
    public final SingleFactory deviceStateFactory;
    public final Provider connectivityProvider;
    public final SingleFactory timeSourceFactory;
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
    public final InstanceFactory sharedInstanceFactory;
    public final ModuleFactory preferencesFileFactory;
    public final Provider preferencesProvider;
    public final Provider sharedPreferencesProvider;
    public final DataFactory storageSchedulerFactory;
    public final Provider keyValueStorageProvider;
    public final Provider userStorageProvider;
    public final DomainFactory userStateFactory;
    public final Provider networkStateProvider;
    public final Provider deviceInfoProvider;
    public final TripleDependencyFactory userSessionFactory;
    public final Provider userSessionProvider;
    public final Provider appInstallInfoProvider;
    public final Provider installSourceProvider;
    public final SingleFactory productMapperFactory;
    public final TripleDependencyFactory productRepositoryFactory;
    public final TripleDependencyFactory productStorageFactory;
    public final PairFactory offerMapperFactory;
    public final PairFactory offerRepositoryFactory;
    public final PairFactory purchaseRepositoryFactory;
    public final PairFactory purchaseCheckerFactory;
    public final SingleFactory purchaseStateFactory;
    public final Provider billingClientProvider;
    public final Provider billingRepositoryProvider;
    public final AppModuleFactory billingConfigFactory;
    public final TripleDependencyFactory billingConnectionFactory;
    public final RepositoryFactory featureFlagsFactory;
    public final Provider featureTogglesProvider;
    public final ScannerFactory onboardingStateFactory;
    public final Provider onboardingStateProvider;
    public final SingleFactory installSourceFactory;
    public final Provider installSourceInfoProvider;
    public final Provider storageModuleProvider;
    public final SingleFactory notificationManagerFactory;
    public final ContextBoundFactory powerManagerFactory;
    public final SingleFactory alarmManagerFactory;
    public final DomainFactory alarmSchedulerFactory;
    public final Provider systemServicesProvider;
    public final DelegateFactory remoteConfigDelegate;
    public final Provider workManagerProvider;
    public final Provider jsonAdaptersProvider;
    public final DelegateFactory hermesDelegate;
    public final Provider hermesSectionsProvider;
    public final ConfigRepositoryFactory configRepositoryFactory;
    public final Provider configRepositoryProvider;
    public final ScannerFactory scannerEngineFactory;
    public final SwitchingProvider scannerEngineWrapper;
    public final Provider sessionProvider;
    public final Provider appStateProvider;
    public final ScannerFactory appStateFactory;
    public final DelegateFactory hermesConfigDelegate;
    public final DelegateFactory billingDelegate;
    public final PairFactory billingStateFactory;
    public final PairFactory purchaseConfigFactory;
    public final Provider subscriptionProvider;
    public final Provider httpClientProvider;
    public final Provider deviceHeadersProvider;
    public final DataFactory systemInfoFactory;
    public final DomainFactory systemInfoInterceptorFactory;
    public final Provider retrofitProvider;
    public final Provider apiServiceProvider;
    public final Provider threatCacheProvider;
    public final Provider ucrTrackerProvider;
    public final Provider analyticsProvider;
    public final TripleDependencyFactory threatReportFactory;
    public final Provider threatReportingProvider;
    public final ScannerFactory deleteActionFactory;
    public final ScannerFactory ignoreActionFactory;
    public final ScannerFactory quarantineActionFactory;
    public final TripleDependencyFactory uninstallActionFactory;
    public final ScannerFactory openActionFactory;
    public final ScannerFactory shareActionFactory;
    public final ScannerFactory detailsActionFactory;
    public final ScannerFactory reportActionFactory;
    public final ScannerFactory restoreActionFactory;
    public final ScannerFactory allowActionFactory;
    public final SingleFactory settingsActionFactory;
    public final ThreatActionsFactory threatActionsFactory;
    public final Provider threatActionsProvider;
    public final RepositoryFactory threatPolicyFactory;
    public final Provider threatHandlerProvider;
    public final ScannerFactory scanApiFactory;
    public final ScannerFactory fileSystemFactory;
    public final PairFactory fileScannerFactory;
    public final PairFactory fileWatcherFactory;
    public final TripleDependencyFactory realtimeProtectionFactory;
    public final Provider realtimeProtectionProvider;
    public final Provider protectionStatusProvider;
    public final SingleFactory protectionStatusFactory;
    public final Provider protectionStateProvider;
    public final DataFactory protectionStateFactory;
    public final UseCaseFactory purchaseUseCaseFactory;
    public final TripleDependencyFactory billingSyncFactory;
    public final PairFactory hermesTrackingFactory;
    public final Provider hermesApiProvider;
    public final Provider hermesBackupApiProvider;
    public final Provider hermesApiWrapperProvider;
    public final Provider hermesConfigProvider;
    public final Provider hermesDefaultsProvider;
    public final DataFactory hermesDefaultsFactory;
    public final TripleDependencyFactory hermesRequestFactory;
    public final Provider hermesCacheProvider;
    public final Provider hermesRepositoryProvider;
    public final Provider hermesProvider;
    public final Provider remoteConfigStorageProvider;
    public final MultiFactory remoteConfigSourceFactory;
    public final TripleDependencyFactory remoteConfigParserFactory;
    public final Provider remoteConfigFetcherProvider;
    public final DataFactory userSessionStateFactory;
    public final PairFactory userSegmentFactory;
    public final PairFactory userSegmentStorageFactory;
    public final Provider userSegmentProvider;
    public final Provider experimentsProvider;
    public final SingleFactory crashlyticsKeysFactory;
    public final CrashlyticsDaemonFactory crashlyticsDaemonFactory;
    public final Provider crashlyticsDaemonProvider;
    public final Provider appLifecycleProvider;
    public final ScanFactory experimentsDaemonFactory;
    public final Provider experimentsDaemonProvider;
    public final PairFactory scanRecordCleanupFactory;
    public final Provider scanRecordCleanupProvider;
    public final Provider appVersionStorageProvider;
    public final Provider notificationChannelsProvider;
    public final DataFactory channelGroupFactory;
    public final DataFactory channelFactory;
    public final TripleDependencyFactory notificationChannelsInitFactory;
    public final Provider notificationResourcesProvider;
    public final TripleDependencyFactory notificationBuilderFactory;
    public final DataFactory avNotificationSourceFactory;
    public final SingleFactory appPackageFactory;
    public final DataFactory appVersionFactory;
    public final SingleFactory appUpdateFactory;
    public final Provider appUpdateProvider;
    public final UseCaseFactory appUpdateDaemonFactory;
    public final TripleDependencyFactory hermesDaemonFactory;
    public final PairFactory referrerClientFactory;
    public final Provider installReferrerRepositoryProvider;
    public final PairFactory installReferrerTrackingFactory;
    public final PairFactory installReferrerDaemonFactory;
    public final Provider installReferrerDaemonProvider;
    public final ScannerFactory safeBrowsingRepositoryFactory;
    public final Provider safeBrowsingRepositoryProvider;
    public final UseCaseFactory safeBrowsingDaemonFactory;
    public final Provider safeBrowsingDaemonProvider;
    public final InstanceFactory connectionInstanceFactory;
    public final Provider connectionProvider;
    public final ScanFactory connectionDaemonFactory;
    public final Provider connectionDaemonProvider;
    public final Provider daemonsProvider;
    public final Provider activityLifecycleCallbacksProvider;
    public final DataFactory ucrTrackerFactory;
    public final SingleFactory appsFlyerTrackerFactory;
    public final TrackingModuleFactory trackingContextFactory;
    public final MultiFactory trackingEndpointFactory;
    public final Provider hermesTrackingProvider;
    public final SingleFactory logDirectoryFactory;
    public final SingleFactory fileLoggerFactory;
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
    public final RepositoryFactory trackerConfigFactory;
    public final Provider appsFlyerEventSourceProvider;
    public final Provider appsFlyerSettingsProvider;
    public final Provider attributionDataProvider;
    public final SingleFactory debugTreeFactory;
    public final MultiFactory debugLoginBroadcastReceiverFactory;
    public final PairFactory crashlyticsTreeFactory;
    public final InstanceFactory fileLoggerInstanceFactory;
    public final Provider fileLoggerTreeProvider;
    public final SwitchingProvider appAppearanceSourceWrapper;
    public final Provider appAppearanceStorageProvider;
    public final Provider appearanceProvider;
    public final Provider browsingCheckerProvider;
    public final RepositoryFactory scanScheduleFactory;
    public final Provider scanScheduleProvider;
    public final SingleFactory contextWrapperFactory;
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
    public final SingleFactory dashboardStateFactory;
    public final Provider dashboardProvider;
    public final Provider homeStateProvider;
    public final Provider shortcutsProvider;
    public final Provider permissionsProvider;

    /**
     * Wires the whole graph without building any object in it. No line of this constructor calls
     * get(), so no provider here is asked for a value during construction. A delegate only has to
     * be bound before the first get() that reaches it after the constructor returns. Every final
     * field must be assigned below the fields it reads. Reading a field by its simple name before
     * that fails to compile. Reading it through this. passes null into the factory.
     */
    public AppComponent(ClientModule clientModule, SettingsProviderModule settingsProviderModule, SettingsModule settingsModule,
            AppAppearanceModule appAppearanceModule, SettingsStateModule settingsStateModule, UserModule userModule,
            CrashlyticsModule crashlyticsModule, FirebaseModule firebaseModule, FileLoggerModule fileLoggerModule,
            StorageModule storageModule, AnalyticsModule analyticsModule, SubscriptionModule subscriptionModule,
            SessionModule sessionModule, PreferencesModule preferencesModule, NetworkModule networkModule, AppModule appModule,
            ConnectionModule connectionModule, SettingsSourceModule settingsSourceModule, SettingsDataModule settingsDataModule,
            AttributionModule attributionModule, SettingsRepositoryModule settingsRepositoryModule, TrackingModule trackingModule,
            ConfigModule configModule, MessagingModule messagingModule, SettingsStorageModule settingsStorageModule,
            Application application) {
        this.application = application;
        this.settingsModule = settingsModule;
        this.settingsStorageModule = settingsStorageModule;
        this.settingsRepositoryModule = settingsRepositoryModule;
        this.settingsDataModule = settingsDataModule;
        this.settingsSourceModule = settingsSourceModule;
        // At this point every field below is still null. These five providers receive the
        // component itself, so any field they read before the constructor finishes is still null.
        avActivityInjectorProvider = new SwitchingProvider(this, 0);
        blockedActivityInjectorProvider = new SwitchingProvider(this, 1);
        antivirusScanServiceInjectorProvider = new SwitchingProvider(this, 2);
        loggerContentProviderInjectorProvider = new SwitchingProvider(this, 3);
        safeBrowsingServiceInjectorProvider = new SwitchingProvider(this, 4);
        // Root of every context chain. contextFactory and appPackageFactory are both built from
        // the Application passed to the constructor.
        applicationProvider = InstanceFactory.create(application);
        contextFactory = new SingleFactory(applicationProvider, 1);
        scanEngineProvider = SingleCheck.provider(new SingleFactory(contextFactory, 15));
        // Shared by nearly every provider below. It must be assigned before any factory that lists
        // it.
        schedulersProvider = SingleCheck.provider(StaticFactories.appSchedulers);
        SingleFactory contextSource = contextFactory;
        packageInfoFactory = new SingleFactory(contextSource, 2);
        deviceStateFactory = new SingleFactory(contextSource, 3);
        connectivityProvider = SingleCheck.provider(new DataFactory(contextSource, 22));
        ConstantFactory timingDefaults = TimingDefaults.instance;
        // Kept only as a local. Its sole reader is scanRunnerProvider on the next lines.
        Provider scanSettingsProvider = SingleCheck.provider(new UseCaseFactory(packageInfoFactory, contextFactory, schedulersProvider, deviceStateFactory, timingDefaults, connectivityProvider, 5));
        ConstantFactory timeSource = ConstantFactories.timeSource;
        timeSourceFactory = new SingleFactory(timeSource, 13);
        ConstantFactory systemDefaults = SystemDefaults.instance;
        scanRunnerProvider = DoubleCheck.provider(new MultiFactory(contextFactory, systemDefaults, schedulersProvider, scanSettingsProvider, timeSourceFactory, 7));
        databaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(contextFactory));
        // Both record sources are built on the same databaseProvider, so scan and threat records
        // come from one database provider.
        scanRecordSourceFactory = ScanRecordSourceFactory.create(ScanRecordRepositoryFactory.create(ScanDaoFactory.create(databaseProvider)));
        ThreatRecordSourceFactory threatRecordSourceFactory = ThreatRecordSourceFactory.create(ThreatRecordRepositoryFactory.create(ThreatDaoFactory.create(databaseProvider)));
        threatRecordRepositoryProvider = SingleCheck.provider(new PairFactory(threatRecordSourceFactory, schedulersProvider, 2));
        threatListProvider = SingleCheck.provider(new SingleFactory(threatRecordRepositoryProvider, 16));
        scanHistoryProvider = SingleCheck.provider(new PairFactory(scanRecordSourceFactory, threatListProvider, 5));
        eventBusProvider = DoubleCheck.provider(EventBusFactory.instance);
        ucrProvider = DoubleCheck.provider(UcrFactory.instance);
        scanUseCaseProvider = DoubleCheck.provider(new ScanUseCaseFactory(scanEngineProvider, scanRunnerProvider, scanHistoryProvider, eventBusProvider, timeSourceFactory, schedulersProvider, ucrProvider));
        firebaseAppProvider = DoubleCheck.provider(new ModuleFactory(firebaseModule, contextFactory, 20));
        firebaseCrashlyticsProvider = SingleCheck.provider(new ModuleFactory(crashlyticsModule, firebaseAppProvider, 19));
        // sharedInstanceFactory is the same object that is later stored in
        // connectionInstanceFactory, fileLoggerInstanceFactory, protectionInstanceFactory,
        // userInstanceFactory and settingsStateInstanceFactory. Every module factory that takes
        // one of those fields gets this one instance.
        sharedInstanceFactory = SharedInstances.instance;
        preferencesFileFactory = new ModuleFactory(preferencesModule, contextFactory, 0);
        preferencesProvider = SingleCheck.provider(new ModulePairFactory(preferencesModule, sharedInstanceFactory, preferencesFileFactory, 0));
        sharedPreferencesProvider = SingleCheck.provider(new PairFactory(contextFactory, preferencesProvider, 0));
        storageSchedulerFactory = new DataFactory(schedulersProvider, 13);
        keyValueStorageProvider = DoubleCheck.provider(new RepositoryFactory(sharedPreferencesProvider, storageSchedulerFactory, 1));
        userStorageProvider = DoubleCheck.provider(new DomainFactory(keyValueStorageProvider, 4));
        userStateFactory = new DomainFactory(userStorageProvider, 3);
        networkStateProvider = SingleCheck.provider(new SingleFactory(contextFactory, 7));
        ConstantFactory deviceDefaults = ConstantFactories.deviceDefaults;
        deviceInfoProvider = DoubleCheck.provider(new MultiFactory(contextFactory, keyValueStorageProvider, deviceDefaults, eventBusProvider, networkStateProvider, 3));
        userSessionFactory = new TripleDependencyFactory(userStateFactory, contextFactory, deviceInfoProvider, 23);
        userSessionProvider = SingleCheck.provider(userSessionFactory);
        appInstallInfoProvider = DoubleCheck.provider(new TripleDependencyFactory(contextFactory, keyValueStorageProvider, deviceInfoProvider, 19));
        installSourceProvider = DoubleCheck.provider(new TripleDependencyFactory(contextFactory, appInstallInfoProvider, deviceInfoProvider, 20));
        ConstantFactory productMapper = PurchaseDefaults.productMapper;
        productMapperFactory = new SingleFactory(productMapper, 24);
        ConstantFactory priceFormatter = PurchaseDefaults.priceFormatter;
        ConstantFactory offerDefaults = PurchaseDefaults.offerDefaults;
        productRepositoryFactory = new TripleDependencyFactory(priceFormatter, productMapperFactory, offerDefaults, 2);
        productStorageFactory = new TripleDependencyFactory(keyValueStorageProvider, eventBusProvider, productRepositoryFactory, 3);
        offerMapperFactory = new PairFactory(priceFormatter, productMapperFactory, 9);
        offerRepositoryFactory = new PairFactory(productStorageFactory, offerMapperFactory, 10);
        purchaseRepositoryFactory = new PairFactory(productStorageFactory, offerRepositoryFactory, 11);
        purchaseCheckerFactory = new PairFactory(purchaseRepositoryFactory, offerDefaults, 8);
        purchaseStateFactory = new SingleFactory(purchaseCheckerFactory, 25);
        billingClientProvider = DoubleCheck.provider(BillingDefaults.billingClient);
        ConstantFactory billingConfig = BillingDefaults.billingConfig;
        billingRepositoryProvider = DoubleCheck.provider(new MultiFactory(installSourceProvider, contextFactory, purchaseStateFactory, billingClientProvider, billingConfig, 5));
        billingConfigFactory = new AppModuleFactory(appModule, contextFactory, 0);
        billingConnectionFactory = new TripleDependencyFactory(billingConfigFactory, billingClientProvider, billingConfig, 13);
        featureFlagsFactory = new RepositoryFactory(keyValueStorageProvider, eventBusProvider, 10);
        Provider featureFlagsProvider = DoubleCheck.provider(new DomainFactory(featureFlagsFactory, 5));
        featureTogglesProvider = SingleCheck.provider(new ScannerFactory(featureFlagsProvider, 16));
        onboardingStateFactory = new ScannerFactory(keyValueStorageProvider, 17);
        onboardingStateProvider = SingleCheck.provider(onboardingStateFactory);
        installSourceFactory = new SingleFactory(installSourceProvider, 26);
        installSourceInfoProvider = DoubleCheck.provider(installSourceFactory);
        storageModuleProvider = SingleCheck.provider(new ModuleFactory(storageModule, sharedInstanceFactory, 10));
        notificationManagerFactory = new SingleFactory(contextFactory, 9);
        powerManagerFactory = new ContextBoundFactory(contextFactory);
        alarmManagerFactory = new SingleFactory(contextFactory, 12);
        alarmSchedulerFactory = new DomainFactory(alarmManagerFactory, 6);
        // Also read through the local systemServices further down. analyticsConfigFactory passes
        // it in two argument slots.
        this.systemServicesProvider = DoubleCheck.provider(new MultiFactory(contextFactory, notificationManagerFactory, powerManagerFactory, alarmSchedulerFactory, schedulersProvider, 8));
        // Delegates break dependency cycles; each one is bound further down once its target exists.
        remoteConfigDelegate = new DelegateFactory();
        workManagerProvider = DoubleCheck.provider(new ScannerFactory(contextFactory, 23));
        jsonAdaptersProvider = SingleCheck.provider(StaticFactories.jsonAdapters);
        // Left unbound on purpose until the hermes graph is built. hermesSectionsProvider, and
        // through it configRepositoryFactory, capture this empty delegate on the very next lines.
        hermesDelegate = new DelegateFactory();
        hermesSectionsProvider = SingleCheck.provider(new DataFactory(hermesDelegate, 4));
        // Receives remoteConfigDelegate and hermesSectionsProvider before either delegate is
        // bound. The delegates get their targets further down in this constructor.
        configRepositoryFactory = new ConfigRepositoryFactory(contextFactory, storageModuleProvider, appInstallInfoProvider, this.systemServicesProvider, remoteConfigDelegate, workManagerProvider, deviceInfoProvider, jsonAdaptersProvider, hermesSectionsProvider);
        configRepositoryProvider = DoubleCheck.provider(configRepositoryFactory);
        scannerEngineFactory = new ScannerFactory(contextFactory, 12);
        Provider scannerEngineProvider = DoubleCheck.provider(scannerEngineFactory);
        // Unlike the injector providers above, this SwitchingProvider wraps an existing provider
        // and does not take the component.
        scannerEngineWrapper = new SwitchingProvider(scannerEngineProvider);
        sessionProvider = SingleCheck.provider(new ModuleFactory(sessionModule, scannerEngineWrapper, 8));
        appStateProvider = DoubleCheck.provider(StaticFactories.appState);
        appStateFactory = new ScannerFactory(appStateProvider, 13);
        // Bound from hermesDelegate once that delegate has a target. purchaseConfigFactory
        // captures it empty.
        hermesConfigDelegate = new DelegateFactory();
        // Bound once purchaseUseCaseFactory exists. billingStateFactory captures it empty on the
        // next line.
        billingDelegate = new DelegateFactory();
        billingStateFactory = new PairFactory(billingDelegate, billingConfig, 25);
        purchaseConfigFactory = new PairFactory(hermesConfigDelegate, billingStateFactory, 24);
        Provider purchaseConfigProvider = SingleCheck.provider(purchaseConfigFactory);
        subscriptionProvider = DoubleCheck.provider(new ModulePairFactory(subscriptionModule, purchaseConfigProvider, deviceInfoProvider, 1));
        httpClientProvider = DoubleCheck.provider(new ModuleInstanceFactory(networkModule, 2));
        deviceHeadersProvider = DoubleCheck.provider(new ScannerFactory(deviceInfoProvider, 25));
        systemInfoFactory = new DataFactory(this.systemServicesProvider, 10);
        systemInfoInterceptorFactory = new DomainFactory(systemInfoFactory, 2);
        retrofitProvider = DoubleCheck.provider(new ScanFactory(networkModule, httpClientProvider, deviceHeadersProvider, systemInfoInterceptorFactory));
        ScannerFactory deviceApiFactory = new ScannerFactory(deviceInfoProvider, 11);
        ConstantFactory sectionDefaults = SectionDefaults.instance;
        apiServiceProvider = SingleCheck.provider(new TripleDependencyFactory(retrofitProvider, sectionDefaults, deviceApiFactory, 4));
        threatCacheProvider = DoubleCheck.provider(ThreatDefaults.threatCache);
        ucrTrackerProvider = DoubleCheck.provider(new SingleFactory(ucrProvider, 28));
        Provider systemServices = this.systemServicesProvider;
        TripleDependencyFactory analyticsConfigFactory = new TripleDependencyFactory(contextFactory, systemServices, systemServices, 1);
        analyticsProvider = DoubleCheck.provider(new ModuleFactory(analyticsModule, analyticsConfigFactory, 1));
        Provider threatReporterProvider = DoubleCheck.provider(new ScanFactory(featureTogglesProvider, threatCacheProvider, ucrTrackerProvider, analyticsProvider, 2));
        threatReportFactory = new TripleDependencyFactory(apiServiceProvider, threatReporterProvider, systemInfoFactory, 6);
        Provider threatFilterProvider = SingleCheck.provider(ThreatDefaults.threatFilter);
        ScannerFactory appStateMapperFactory = new ScannerFactory(appStateProvider, 2);
        threatReportingProvider = DoubleCheck.provider(new ScanFactory(threatReportFactory, threatFilterProvider, subscriptionProvider, appStateMapperFactory, 1));
        ConstantFactory actionDefaults = ScannerConstants.actionDefaults;
        deleteActionFactory = new ScannerFactory(actionDefaults, 9);
        ignoreActionFactory = new ScannerFactory(actionDefaults, 0);
        quarantineActionFactory = new ScannerFactory(actionDefaults, 4);
        ConstantFactory actionSource = ScannerConstants.actionSource;
        ScannerFactory actionSourceFactory = new ScannerFactory(actionSource, 1);
        uninstallActionFactory = new TripleDependencyFactory(actionSourceFactory, actionDefaults, appStateProvider, 5);
        openActionFactory = new ScannerFactory(actionDefaults, 8);
        shareActionFactory = new ScannerFactory(actionDefaults, 3);
        detailsActionFactory = new ScannerFactory(actionDefaults, 6);
        this.reportActionFactory = new ScannerFactory(actionDefaults, 7);
        this.restoreActionFactory = new ScannerFactory(actionDefaults, 10);
        this.allowActionFactory = new ScannerFactory(actionDefaults, 5);
        this.settingsActionFactory = new SingleFactory(actionDefaults, 29);
        // Local alias of sharedInstanceFactory. It is stored in connectionInstanceFactory below.
        InstanceFactory instances = sharedInstanceFactory;
        this.threatActionsFactory = new ThreatActionsFactory(installSourceInfoProvider, configRepositoryProvider, sessionProvider, appStateFactory, subscriptionProvider, threatReportingProvider, deleteActionFactory, ignoreActionFactory, quarantineActionFactory, uninstallActionFactory, openActionFactory, shareActionFactory, detailsActionFactory, this.reportActionFactory, this.restoreActionFactory, this.allowActionFactory, this.settingsActionFactory);
        this.threatActionsProvider = DoubleCheck.provider(new SingleFactory(this.threatActionsFactory, 27));
        ConstantFactory policyDefaults = PolicyDefaults.instance;
        threatPolicyFactory = new RepositoryFactory(policyDefaults, appStateProvider, 0);
        this.threatHandlerProvider = DoubleCheck.provider(new ScanFactory(this.threatActionsProvider, sessionProvider, threatPolicyFactory, schedulersProvider, 7));
        scanApiFactory = new ScannerFactory(retrofitProvider, 15);
        fileSystemFactory = new ScannerFactory(contextFactory, 21);
        fileScannerFactory = new PairFactory(fileSystemFactory, storageSchedulerFactory, 17);
        fileWatcherFactory = new PairFactory(fileScannerFactory, timeSourceFactory, 16);
        Provider fileMonitorProvider = SingleCheck.provider(new ScannerFactory(fileWatcherFactory, 22));
        realtimeProtectionFactory = new TripleDependencyFactory(schedulersProvider, fileMonitorProvider, timeSourceFactory, 8);
        this.realtimeProtectionProvider = SingleCheck.provider(realtimeProtectionFactory);
        protectionStatusProvider = DoubleCheck.provider(new UseCaseFactory(featureTogglesProvider, onboardingStateProvider, this.threatHandlerProvider, deviceInfoProvider, scanApiFactory, this.realtimeProtectionProvider, 2));
        protectionStatusFactory = new SingleFactory(protectionStatusProvider, 22);
        protectionStateProvider = SingleCheck.provider(protectionStatusFactory);
        protectionStateFactory = new DataFactory(protectionStateProvider, 3);
        purchaseUseCaseFactory = new UseCaseFactory(billingConnectionFactory, protectionStateFactory, billingClientProvider, deviceInfoProvider, networkStateProvider, billingConfig, 3);
        // Binds billingDelegate, which billingStateFactory captured while it was still empty. This
        // must come after purchaseUseCaseFactory is assigned and before billingSyncFactory, the
        // next line, takes billingDelegate as an input.
        DelegateFactory.setDelegate(billingDelegate, SingleCheck.provider(new PairFactory(billingConnectionFactory, purchaseUseCaseFactory, 23)));
        // Takes billingDelegate after it was bound on the line above. billingStateFactory took the
        // same delegate before it was bound.
        billingSyncFactory = new TripleDependencyFactory(billingRepositoryProvider, billingDelegate, deviceInfoProvider, 14);
        hermesTrackingFactory = new PairFactory(ucrProvider, appStateProvider, 18);
        hermesApiProvider = DoubleCheck.provider(new TripleDependencyFactory(retrofitProvider, schedulersProvider, hermesTrackingFactory, 10));
        hermesBackupApiProvider = DoubleCheck.provider(new TripleDependencyFactory(retrofitProvider, schedulersProvider, hermesTrackingFactory, 11));
        hermesApiWrapperProvider = DoubleCheck.provider(HermesApiWrapper_Factory.create(hermesApiProvider, hermesBackupApiProvider, deviceInfoProvider));
        hermesConfigProvider = DoubleCheck.provider(new AppModuleFactory(appModule, appInstallInfoProvider, 1));
        hermesDefaultsProvider = DoubleCheck.provider(new ModuleInstanceFactory(appModule, 0));
        hermesDefaultsFactory = new DataFactory(hermesDefaultsProvider, 2);
        hermesRequestFactory = new TripleDependencyFactory(hermesConfigProvider, protectionStateFactory, hermesDefaultsFactory, 12);
        hermesCacheProvider = DoubleCheck.provider(new ScannerFactory(hermesConfigProvider, 27));
        hermesRepositoryProvider = DoubleCheck.provider(new ScanFactory(hermesApiWrapperProvider, hermesRequestFactory, hermesCacheProvider, billingConfig, 5));
        hermesProvider = DoubleCheck.provider(new ScanFactory(billingSyncFactory, hermesRepositoryProvider, hermesCacheProvider, hermesDefaultsProvider, 6));
        // Binds hermesDelegate, which hermesSectionsProvider and configRepositoryFactory already
        // hold. The bound chain is a loop: hermesProvider needs billingSyncFactory, which needs
        // billingDelegate. That leads to purchaseUseCaseFactory, then protectionStateFactory,
        // protectionStatusProvider, threatHandlerProvider and threatActionsFactory, and finally
        // configRepositoryProvider, which reads hermesDelegate again. This line must stay after
        // hermesProvider is assigned, or a null is bound.
        DelegateFactory.setDelegate(hermesDelegate, DoubleCheck.provider(new ScannerFactory(hermesProvider, 26)));
        // Binds hermesConfigDelegate, which purchaseConfigFactory captured empty. It sits on top
        // of hermesDelegate, so it must come after the line above. remoteConfigSourceFactory and
        // homeStateProvider also read it.
        DelegateFactory.setDelegate(hermesConfigDelegate, new DataFactory(hermesDelegate, 6));
        StaticFactory remoteConfigParser = StaticFactories.remoteConfigParser;
        remoteConfigStorageProvider = DoubleCheck.provider(new PairFactory(remoteConfigParser, deviceInfoProvider, 12));
        // Passed only to remoteConfigSourceFactory on the next line.
        StaticFactory moshiAdapters = com.squareup.moshi.w_2.a;
        remoteConfigSourceFactory = new MultiFactory(hermesConfigDelegate, remoteConfigStorageProvider, schedulersProvider, keyValueStorageProvider, moshiAdapters, 6);
        ConstantFactory parserDefaults = ParserDefaults.instance;
        StaticFactory serializerDefaults = SerializerDefaults.instance;
        remoteConfigParserFactory = new TripleDependencyFactory(parserDefaults, remoteConfigSourceFactory, serializerDefaults, 21);
        remoteConfigFetcherProvider = DoubleCheck.provider(new TripleDependencyFactory(remoteConfigParserFactory, schedulersProvider, timeSourceFactory, 7));
        // Binds remoteConfigDelegate, the delegate configRepositoryFactory received while it was
        // still empty. This closes a loop: the fetcher reaches hermesConfigDelegate through
        // remoteConfigSourceFactory, hermesConfigDelegate reaches hermesDelegate, and the hermes
        // graph leads back to configRepositoryProvider through the billing and threat providers.
        // This is the last of the four delegates bound in the constructor. Once the constructor
        // returns, every DelegateFactory in the component has a target.
        DelegateFactory.setDelegate(remoteConfigDelegate, DoubleCheck.provider(new PairFactory(remoteConfigFetcherProvider, remoteConfigStorageProvider, 13)));
        userSessionStateFactory = new DataFactory(userSessionProvider, 5);
        userSegmentFactory = new PairFactory(hermesDelegate, userSessionStateFactory, 21);
        userSegmentStorageFactory = new PairFactory(userSegmentFactory, keyValueStorageProvider, 19);
        userSegmentProvider = SingleCheck.provider(new PairFactory(userSegmentStorageFactory, userSegmentFactory, 20));
        experimentsProvider = SingleCheck.provider(new DataFactory(userSegmentProvider, 0));
        crashlyticsKeysFactory = new SingleFactory(contextFactory, 8);
        ConstantFactory daemonDefaults = DaemonDefaults.instance;
        crashlyticsDaemonFactory = new CrashlyticsDaemonFactory(firebaseCrashlyticsProvider, userSessionProvider, remoteConfigDelegate, experimentsProvider, schedulersProvider, installSourceProvider, crashlyticsKeysFactory);
        crashlyticsDaemonProvider = DoubleCheck.provider(crashlyticsDaemonFactory);
        appLifecycleProvider = DoubleCheck.provider(new PairFactory(contextFactory, schedulersProvider, 15));
        experimentsDaemonFactory = new ScanFactory(schedulersProvider, experimentsProvider, appLifecycleProvider, daemonDefaults, 3);
        experimentsDaemonProvider = DoubleCheck.provider(experimentsDaemonFactory);
        scanRecordCleanupFactory = new PairFactory(scanRecordSourceFactory, schedulersProvider, 3);
        scanRecordCleanupProvider = SingleCheck.provider(scanRecordCleanupFactory);
        appVersionStorageProvider = DoubleCheck.provider(new RepositoryFactory(keyValueStorageProvider, contextFactory, 2));
        notificationChannelsProvider = DoubleCheck.provider(new DataFactory(contextFactory, 20));
        channelGroupFactory = new DataFactory(notificationChannelsProvider, 11);
        channelFactory = new DataFactory(notificationChannelsProvider, 12);
        this.notificationChannelsInitFactory = new TripleDependencyFactory(contextFactory, channelGroupFactory, channelFactory, 15);
        this.notificationResourcesProvider = SingleCheck.provider(new RepositoryFactory(contextFactory, packageInfoFactory, 8));
        this.notificationBuilderFactory = new TripleDependencyFactory(contextFactory, this.notificationChannelsInitFactory, this.notificationResourcesProvider, 22);
        this.avNotificationSourceFactory = new DataFactory(this.notificationBuilderFactory, 18);
        appPackageFactory = new SingleFactory(applicationProvider, 5);
        this.appVersionFactory = new DataFactory(appPackageFactory, 25);
        appUpdateFactory = new SingleFactory(contextFactory, 10);
        appUpdateProvider = DoubleCheck.provider(new RepositoryFactory(this.appVersionFactory, appUpdateFactory, 9));
        appUpdateDaemonFactory = new UseCaseFactory(scanRecordCleanupProvider, appVersionStorageProvider, this.avNotificationSourceFactory, appUpdateProvider, schedulersProvider, daemonDefaults, 1);
        hermesDaemonFactory = new TripleDependencyFactory(hermesDelegate, hermesDefaultsProvider, daemonDefaults, 9);
        Provider referrerClientProvider = DoubleCheck.provider(new DataFactory(contextFactory, 9));
        referrerClientFactory = new PairFactory(referrerClientProvider, schedulersProvider, 26);
        installReferrerRepositoryProvider = DoubleCheck.provider(new PairFactory(referrerClientFactory, keyValueStorageProvider, 28));
        installReferrerTrackingFactory = new PairFactory(installReferrerRepositoryProvider, ucrProvider, 29);
        this.installReferrerDaemonFactory = new PairFactory(installReferrerTrackingFactory, daemonDefaults, 27);
        installReferrerDaemonProvider = DoubleCheck.provider(this.installReferrerDaemonFactory);
        Provider safeBrowsingApiProvider = DoubleCheck.provider(new ScannerFactory(retrofitProvider, 19));
        safeBrowsingRepositoryFactory = new ScannerFactory(safeBrowsingApiProvider, 18);
        safeBrowsingRepositoryProvider = DoubleCheck.provider(new ScannerFactory(safeBrowsingRepositoryFactory, 20));
        safeBrowsingDaemonFactory = new UseCaseFactory(userStorageProvider, contextFactory, safeBrowsingRepositoryProvider, schedulersProvider, deviceInfoProvider, userStateFactory, 8);
        safeBrowsingDaemonProvider = SingleCheck.provider(safeBrowsingDaemonFactory);
        // connectionInstanceFactory refers to the same SharedInstances.instance that instances and
        // sharedInstanceFactory point to.
        this.connectionInstanceFactory = instances;
        connectionProvider = SingleCheck.provider(new ModuleFactory(connectionModule, this.connectionInstanceFactory, 5));
        connectionDaemonFactory = new ScanFactory(schedulersProvider, safeBrowsingDaemonProvider, connectionProvider, daemonDefaults, 10);
        connectionDaemonProvider = DoubleCheck.provider(connectionDaemonFactory);
        int setCapacity = SetFactory.capacity;
        // The capacity of 6 matches the six entries added below. It is only an initial size, so
        // adding a daemon needs no change here.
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
        // The set is assembled from the daemon list and an empty second list. daemonsProvider
        // wraps the set and is handed to DaemonInitializer without being resolved.
        SetFactory daemonSetFactory = new SetFactory(daemons, emptyDaemons);
        // Built after all six daemon providers, because the set reads each of them.
        daemonsProvider = DoubleCheck.provider(new DataFactory(daemonSetFactory, 23));
        activityLifecycleCallbacksProvider = DoubleCheck.provider(ConstantFactories.activityLifecycleCallbacks);
        ucrTrackerFactory = new DataFactory(ucrProvider, 16);
        SingleFactory trackingContext = contextFactory;
        ConstantFactory appsFlyerDefaults = AppsFlyerDefaults.instance;
        TripleDependencyFactory appsFlyerTrackerSourceFactory = new TripleDependencyFactory(trackingContext, appsFlyerDefaults, installSourceProvider, 0);
        appsFlyerTrackerFactory = new SingleFactory(appsFlyerTrackerSourceFactory, 19);
        trackingContextFactory = new TrackingModuleFactory(trackingModule, trackingContext, 1);
        ScannerFactory networkTrackingFactory = new ScannerFactory(networkStateProvider, 24);
        TrackingModuleFactory trackingStorageFactory = new TrackingModuleFactory(trackingModule, trackingContext, 2);
        MessagingFactory messagingApiFactory = new MessagingFactory(messagingModule, apiServiceProvider, 1);
        trackingEndpointFactory = new MultiFactory(trackingModule, trackingContext, networkTrackingFactory, trackingStorageFactory, messagingApiFactory);
        ModuleInstanceFactory hermesModuleFactory = new ModuleInstanceFactory(appModule, 1);
        Provider hermesTrackingSourceProvider = DoubleCheck.provider(new PairFactory(hermesDelegate, hermesModuleFactory, 22));
        hermesTrackingProvider = SingleCheck.provider(new DataFactory(hermesTrackingSourceProvider, 1));
        logDirectoryFactory = new SingleFactory(contextFactory, 11);
        Provider clientModuleProvider = SingleCheck.provider(new ModuleFactory(clientModule, this.connectionInstanceFactory, 4));
        ConstantFactory loggingDefaults = ConstantFactories.loggingDefaults;
        Provider fileLoggerProvider = DoubleCheck.provider(new MultiFactory(appPackageFactory, loggingDefaults, logDirectoryFactory, packageInfoFactory, clientModuleProvider, 0));
        fileLoggerFactory = new SingleFactory(fileLoggerProvider, 6);
        deviceIdProvider = SingleCheck.provider(new DataFactory(contextFactory, 21));
        messagingProvider = SingleCheck.provider(new MessagingFactory(messagingModule, applicationProvider, 0));
        protectionTrackingProvider = SingleCheck.provider(new ScannerFactory(protectionStatusProvider, 14));
        configModuleProvider = SingleCheck.provider(new ModuleFactory(configModule, this.connectionInstanceFactory, 3));
        InstanceFactory connectionInstances = this.connectionInstanceFactory;
        // The hub takes fourteen inputs. Through protectionStatusProvider it reaches the threat,
        // billing and hermes graphs, so it must stay below all of them.
        trackingHubProvider = DoubleCheck.provider(new TrackingHubFactory(trackingContextFactory, schedulersProvider, trackingEndpointFactory, hermesTrackingProvider, fileLoggerFactory, deviceIdProvider, analyticsProvider, configRepositoryProvider, sessionProvider, messagingProvider, protectionStatusProvider, protectionTrackingProvider, configModuleProvider, hermesDefaultsProvider));
        trackingHubFactory = new TrackingModuleFactory(trackingModule, trackingHubProvider, 0);
        // Sized for the two trackers added next: the AppsFlyer tracker and the tracking hub.
        List trackers = new ArrayList<>(2);
        List emptyTrackers = Collections.emptyList();
        trackers.add(appsFlyerTrackerFactory);
        trackers.add(trackingHubFactory);
        trackersSetFactory = new SetFactory(trackers, emptyTrackers);
        // The filter, mapper and interceptor sets below are built the same way. Each has exactly
        // one entry and an empty second list.
        List eventFilters = new ArrayList<>(1);
        List emptyEventFilters = Collections.emptyList();
        eventFilters.add(StaticFactories.eventFilters);
        eventFiltersSetFactory = new SetFactory(eventFilters, emptyEventFilters);
        List eventMappers = new ArrayList<>(1);
        List emptyEventMappers = Collections.emptyList();
        eventMappers.add(StaticFactories.eventMappers);
        eventMappersSetFactory = new SetFactory(eventMappers, emptyEventMappers);
        List eventInterceptors = new ArrayList<>(1);
        List emptyEventInterceptors = Collections.emptyList();
        eventInterceptors.add(StaticFactories.eventInterceptors);
        eventInterceptorsSetFactory = new SetFactory(eventInterceptors, emptyEventInterceptors);
        trackerConfigFactory = new RepositoryFactory(appVersionStorageProvider, fileLoggerFactory, 3);
        appsFlyerEventSourceProvider = DoubleCheck.provider(new TripleDependencyFactory(contextFactory, appsFlyerDefaults, schedulersProvider, 18));
        InstanceFactory appsFlyerInstances;
        // The assignment inside the argument sets appsFlyerInstances to connectionInstances, which
        // is still the shared instance. attributionDataProvider and fileLoggerInstanceFactory
        // reuse it below.
        appsFlyerSettingsProvider = SingleCheck.provider(new ModuleFactory(settingsProviderModule, appsFlyerInstances = connectionInstances, 12));
        attributionDataProvider = SingleCheck.provider(new ModuleFactory(attributionModule, appsFlyerInstances, 2));
        debugTreeFactory = new SingleFactory(schedulersProvider, 20);
        debugLoginBroadcastReceiverFactory = new MultiFactory(contextFactory, this.threatHandlerProvider, protectionStatusProvider, connectivityProvider, schedulersProvider, 2);
        crashlyticsTreeFactory = new PairFactory(firebaseCrashlyticsProvider, schedulersProvider, 7);
        fileLoggerInstanceFactory = appsFlyerInstances;
        fileLoggerTreeProvider = SingleCheck.provider(new ModuleFactory(fileLoggerModule, fileLoggerInstanceFactory, 21));
        Provider appAppearanceSourceProvider = SingleCheck.provider(new DomainFactory(keyValueStorageProvider, 0));
        appAppearanceSourceWrapper = new SwitchingProvider(appAppearanceSourceProvider);
        this.appAppearanceStorageProvider = SingleCheck.provider(new ModuleFactory(appAppearanceModule, appAppearanceSourceWrapper, 9));
        this.appearanceProvider = DoubleCheck.provider(AppearanceDefaults.instance);
        this.browsingCheckerProvider = DoubleCheck.provider(BrowsingCheckerFactory.create(contextFactory));
        scanScheduleFactory = new RepositoryFactory(keyValueStorageProvider, schedulersProvider, 7);
        scanScheduleProvider = DoubleCheck.provider(new DataFactory(scanScheduleFactory, 15));
        contextWrapperFactory = new SingleFactory(contextFactory, 0);
        scanWorkerFactory = new PairFactory(contextFactory, scanUseCaseProvider, 6);
        scanWorkerProvider = DoubleCheck.provider(scanWorkerFactory);
        notificationStateProvider = SingleCheck.provider(StaticFactories.notificationState);
        // Same object as fileLoggerInstanceFactory, and so the shared instance once more.
        protectionInstanceFactory = fileLoggerInstanceFactory;
        StaticFactory protectionDefaults = StaticFactories.protectionDefaults;
        protectionControllerProvider = DoubleCheck.provider(new UseCaseFactory(this.threatHandlerProvider, protectionStatusProvider, protectionInstanceFactory, schedulersProvider, ucrProvider, protectionDefaults, 6));
        userInstanceFactory = protectionInstanceFactory;
        userModuleProvider = SingleCheck.provider(new ModuleFactory(userModule, userInstanceFactory, 6));
        settingsStateInstanceFactory = userInstanceFactory;
        settingsStateProvider = SingleCheck.provider(new ModuleFactory(settingsStateModule, settingsStateInstanceFactory, 17));
        dashboardStateProvider = DoubleCheck.provider(new MultiFactory(applicationProvider, protectionControllerProvider, userModuleProvider, settingsStateProvider, schedulersProvider, 1));
        dashboardStateFactory = new SingleFactory(dashboardStateProvider, 23);
        dashboardProvider = DoubleCheck.provider(new DataFactory(dashboardStateFactory, 8));
        homeStateProvider = DoubleCheck.provider(new UseCaseFactory(hermesConfigDelegate, notificationStateProvider, dashboardProvider, keyValueStorageProvider, schedulersProvider, eventBusProvider, 4));
        shortcutsProvider = DoubleCheck.provider(new DomainFactory(contextFactory, 7));
        ConstantFactory permissionDefaults = PermissionDefaults.instance;
        permissionsProvider = DoubleCheck.provider(new PairFactory(permissionDefaults, contextFactory, 14));
    }

    /**
     * Calls get() right away, so the DeviceInfo graph is built on the first call if nothing has
     * built it yet. The component is passed in explicitly because the method is static.
     */
    public static DevicePresenter createDevicePresenter(AppComponent component) {
        return new DevicePresenter((DeviceInfo) component.deviceInfoProvider.get());
    }

    /**
     * Resolves keyValueStorageProvider immediately. Storage is therefore created at this call, not
     * when the use case first uses it.
     */
    public static StorageUseCase createStorageUseCase(AppComponent component) {
        return new StorageUseCase((KeyValueStorage) component.keyValueStorageProvider.get());
    }

    /**
     * Storage and protection status are resolved first. The protection status provider reaches the
     * threat and billing graph, so this call can build a large part of the component.
     */
    public static AppUpgradeHandler createAppUpgradeHandler(AppComponent component) {
        AppVersionStorage appVersionStorage = (AppVersionStorage) component.appVersionStorageProvider.get();
        ProtectionStatusRepository protectionStatus = (ProtectionStatusRepository) component.protectionStatusProvider.get();
        AppVersionUpgradeCheckUseCase upgradeCheckUseCase = UltraAvModule.INSTANCE.appVersionUpgradeCheckUseCase();
        // The same e_2.j call is made on every value taken from UltraAvModule.INSTANCE or
        // AppsFlyerModule.INSTANCE in this class before that value is used.
        dagger.internal.Preconditions.j(upgradeCheckUseCase);
        return new AppUpgradeHandler(appVersionStorage, protectionStatus, upgradeCheckUseCase);
    }

    /**
     * Runs once per inject call and fills every injected member of app. The get() calls below
     * build their objects at injection time. Members that receive a provider or factory leave
     * creation to app itself.
     */
    private AvApp injectAvApp(AvApp app) {
        PairFactory crashlyticsTree = crashlyticsTreeFactory;
        SingleFactory debugTree = debugTreeFactory;
        SwitchingProvider avActivityInjector = avActivityInjectorProvider;
        SwitchingProvider blockedActivityInjector = blockedActivityInjectorProvider;
        SwitchingProvider antivirusScanServiceInjector = antivirusScanServiceInjectorProvider;
        SwitchingProvider loggerContentProviderInjector = this.loggerContentProviderInjectorProvider;
        SwitchingProvider safeBrowsingServiceInjector = this.safeBrowsingServiceInjectorProvider;
        // The leading 5 equals the number of class-to-injector entries in the array. Each class
        // maps to the SwitchingProvider field built for it at the top of the constructor.
        com.google.common.collect.ImmutableMap injectorFactories = RegularImmutableMap.l(5,
                new Map.Entry[]{new com.google.common.collect.ImmutableEntry(AvActivity.class, avActivityInjector),
                new com.google.common.collect.ImmutableEntry(BlockedActivity.class, blockedActivityInjector),
                new com.google.common.collect.ImmutableEntry(AntivirusScanService.class, antivirusScanServiceInjector),
                new com.google.common.collect.ImmutableEntry(LoggerContentProvider.class, loggerContentProviderInjector),
                new com.google.common.collect.ImmutableEntry(SafeBrowsingAccessibilityService.class, safeBrowsingServiceInjector)});
        RegularImmutableMap noStringKeyInjectors = RegularImmutableMap.d;
        // The dispatcher receives the class-keyed entries above and RegularImmutableMap.d as its second map.
        AvAppMembersInjector.injectDispatchingAndroidInjector(app, new DispatchingAndroidInjector(injectorFactories, noStringKeyInjectors));
        // Resolving the scan use case here builds the scan engine, scan runner, scan history and
        // database providers during injection.
        AvAppMembersInjector.injectScanUseCase(app, (ScanUseCase) scanUseCaseProvider.get());
        Application application = this.application;
        // A new ProcessInfo is built from the application context for each consumer. This method
        // creates four separate instances of it.
        Context context = SingleFactory.provideContext(application);
        AvAppMembersInjector.injectProcessInfo(app, new ProcessInfo(context));
        // Injects contextFactory itself, not a resolved Context.
        AvAppMembersInjector.injectContext(app, contextFactory);
        Context daemonContext = SingleFactory.provideContext(application);
        ProcessInfo daemonProcessInfo = new ProcessInfo(daemonContext);
        Provider daemons = this.daemonsProvider;
        // daemonsProvider is passed unresolved. The daemon set is built only when
        // DaemonInitializer asks for it.
        AvAppMembersInjector.injectDaemonInitializer(app, new DaemonInitializer(daemonProcessInfo, daemons));
        AvAppMembersInjector.injectAppSchedulers(app, (AppSchedulers) schedulersProvider.get());
        AvAppMembersInjector.injectActivityLifecycleCallbacks(app, (Application.ActivityLifecycleCallbacks) activityLifecycleCallbacksProvider.get());
        DataFactory ucrTracker = this.ucrTrackerFactory;
        Context trackerContext = SingleFactory.provideContext(application);
        ProcessInfo trackerProcessInfo = new ProcessInfo(trackerContext);
        SetFactory trackers = trackersSetFactory;
        SetFactory eventFilters = eventFiltersSetFactory;
        Provider ucr = ucrProvider;
        SetFactory eventMappers = eventMappersSetFactory;
        SetFactory eventInterceptors = eventInterceptorsSetFactory;
        DelegateFactory remoteConfig = this.remoteConfigDelegate;
        RepositoryFactory trackerConfig = trackerConfigFactory;
        // remoteConfigDelegate is passed here as a provider. It was bound in the constructor, so
        // it already has a target when injection runs.
        AvAppMembersInjector.injectTrackerInitializer(app, new TrackerInitializer(ucrTracker, trackerProcessInfo, trackers, eventFilters, ucr, eventMappers, eventInterceptors, remoteConfig, trackerConfig));
        AvAppMembersInjector.injectInstallReferrerRepo(app, (InstallReferrerRepository) installReferrerRepositoryProvider.get());
        Context appsFlyerProcessContext = SingleFactory.provideContext(application);
        ProcessInfo appsFlyerProcessInfo = new ProcessInfo(appsFlyerProcessContext);
        Context appsFlyerContext = SingleFactory.provideContext(application);
        AppsFlyerLib appsFlyerLib = AppsFlyerModule.INSTANCE.provideAppsFlyer$appsflyer_tracking_release();
        // The AppsFlyer instance and config get the same e_2.j call as other module-supplied
        // values before the initializer is built.
        dagger.internal.Preconditions.j(appsFlyerLib);
        AppsFlyerConfig appsFlyerConfig = UltraAvModule.INSTANCE.provideAppsFlyerConfig();
        dagger.internal.Preconditions.j(appsFlyerConfig);
        // These three get() calls build the AppsFlyer event source, settings reader and
        // attribution data during injection.
        AppsFlyerEventSource appsFlyerEventSource = (AppsFlyerEventSource) appsFlyerEventSourceProvider.get();
        SettingsReader appsFlyerSettings = (SettingsReader) appsFlyerSettingsProvider.get();
        AttributionData attributionData = (AttributionData) attributionDataProvider.get();
        AvAppMembersInjector.injectAppsFlyerInitializer(app, new AppsFlyerInitializer(appsFlyerProcessInfo, appsFlyerContext, appsFlyerLib, appsFlyerConfig, appsFlyerEventSource, appsFlyerSettings, attributionData));
        // debugTree and crashlyticsTree are each injected twice: once directly and once inside
        // LoggerInitializer. Both places receive the same factory objects.
        AvAppMembersInjector.injectDebugTree(app, debugTree);
        AvAppMembersInjector.injectDebugLoginBroadcastReceiver(app, debugLoginBroadcastReceiverFactory);
        AvAppMembersInjector.injectCrashlyticsTree(app, crashlyticsTree);
        // The Firebase providers are injected unresolved. FirebaseApp and Crashlytics are created
        // only when app asks for them.
        AvAppMembersInjector.injectFirebaseApp(app, firebaseAppProvider);
        AvAppMembersInjector.injectFirebaseCrashlytics(app, firebaseCrashlyticsProvider);
        Provider fileLoggerTree = fileLoggerTreeProvider;
        SingleFactory fileLogger = fileLoggerFactory;
        AvAppMembersInjector.injectLoggerInitializer(app, new LoggerInitializer(debugTree, crashlyticsTree, fileLoggerTree, fileLogger));
        // The last two members are resolved eagerly, so Ucr and the appearance storage exist once
        // injection returns.
        AvAppMembersInjector.injectUcr(app, (Ucr) ucrProvider.get());
        AvAppMembersInjector.injectAppAppearanceStorage(app, (AppAppearanceStorage) appAppearanceStorageProvider.get());
        return app;
    }

    /**
     * Builds a new AvNotificationBuilder on every call, with the same inputs as
     * notificationBuilderFactory but assembled by hand. notificationChannelsProvider.get() is
     * called twice, once for the group initializer and once for the channel initializer.
     */
    public final AvNotificationFactory avNotificationFactory() {
        Application application;
        AvNotificationBuilder notificationBuilder = new AvNotificationBuilder(SingleFactory.provideContext(application = this.application),
                new NotificationChannelsInitializer(SingleFactory.provideContext(application), new ChannelGroupInitializer((NotificationChannelRegistry) notificationChannelsProvider.get()), new ChannelInitializer((NotificationChannelRegistry) notificationChannelsProvider.get())),
                (NotificationResources) notificationResourcesProvider.get());
        AvNotificationFactory notificationFactory = UltraAvModule.INSTANCE.avNotificationFactory$ultraav_googleRelease(notificationBuilder);
        // The factory returned by UltraAvModule gets the e_2.j call before it is returned.
        dagger.internal.Preconditions.j(notificationFactory);
        return notificationFactory;
    }

    /**
     * The value returned by injectAvApp is not used. The app passed in is filled in place.
     */
    @Override
    public final void inject(AvApp app) {
        injectAvApp(app);
    }
}
