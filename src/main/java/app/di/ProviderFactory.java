/*
 * A single Provider that can stand for many bindings: the index chosen at construction selects
 * which object get() builds from one upstream provider. Each branch pulls one value from that
 * provider and casts it to the type the branch expects. It then either passes the value to a
 * module method and checks the result for null, or hands it to a constructor. Router bindings live
 * in rootRouter(), which get() reaches through its default branch. Nothing is cached, so every
 * get() call asks the upstream provider again.
 */
package app.di;

import app.prefs.AppearanceProvider;
import app.inject.AppModule;
import app.inject.DaemonsProvider;
import app.inject.ValidatorsModule;

import app.model2.RouterHelper;
import app.model2.SettingsScreenController;

import app.antivirus.dashboard.DashboardHelper;
import app.antivirus.dashboard.DashboardScreen;

import app.provider.SafeBrowsingBannerController;

import android.content.Context;
import android.content.res.Resources;

import com.anchorfree.ultraav.ui.AvActivity;
import com.android.installreferrer.api.InstallReferrerClient;
import com.bluelinelabs.conductor.Router;

import app.referrer2.InstallReferrerModule;

import app.hermes.HermesUpdateVersions;

import java.util.List;
import java.util.Set;

import app.safebrowsing.WhitelistRepository;

import app.features.AppInfo;
import app.features.CountryIsoSource;
import app.features.SeenFeaturesRepository;
import app.features.ServerLocationRepository;

import app.network.NetworkInfoProvider;
import app.network.OnlineStateChecker;

import tracking.source.SdTrackingSource;
import tracking.source.UcrDispatcher;
import tracking.source.UcrShutdownHandler;

import app.features2.PremiumStatusRepository;
import app.features2.FeatureToggleStream;
import app.features2.RequiredStepRepository;

import app.data.SectionRepository;

import app.config.EndpointOverrides;
import app.config.FeatureToggleProvider;
import app.config.SdSourceProvider;

import app.settings.CurrentLocationSource;
import app.settings.UserCountrySource;
import app.settings.UserPremiumSource;

import billing.model.BillingSource;
import app.billing2.BillingProductRepository;

import app.notification.DefaultParserConfig;
import app.notification.RecommendationNotificationParser;
import app.notification.ServiceNotificationParser;

import app.prefs2.StorageFactory;

import app.rx.BroadcastObservable;
import app.rx.Schedulers2;

import app.filter.WhitelistStore;

import features.seen.SeenFeaturesModule;
import features.seen.SeenFeaturesRepositoryImpl;

import deeplink.DeeplinkHandler;

import antivirus.notifications.AntivirusNotificationProvider;
import antivirus.notifications.NotificationChannelFactory;

import notifications.AntivirusNotificationFactory;

import format.ByteFormatter;

import app.daemon.Daemon;

import app.experiments.RequiredStepsUseCase;

import app.debug.DebugMenuClickListener;

import gpr.tracking.GprEndpointRepository;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    /**
     * Selects the branch in get(). Any int is accepted, and values without their own case fall
     * through to rootRouter().
     */
    public final int providerIndex;
    /**
     * The one upstream dependency. Its value must match the cast in the branch the index selects,
     * or get() throws ClassCastException.
     */
    public final Provider provider;

    /**
     * Stores both values as given, with no range check on the index.
     */
    public ProviderFactory(Provider provider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.provider = provider;
    }

    /**
     * Fixes the index at 24, so the returned factory casts the upstream value to
     * RequiredStepsUseCase and returns the RequiredStepRepository that ValidatorsModule derives
     * from it.
     */
    public static ProviderFactory create(Provider appearanceProvider) {
        return new ProviderFactory(appearanceProvider, 24);
    }

    /**
     * Builds a root Router for one of three screen types, picking the type by index: 26 and 28
     * have their own cases, and every other index lands in default.
     */
    public final Router rootRouter() {
        switch(this.providerIndex) {
            // Example: index 29 matches no case in get() or here, so it ends up in this branch and
            // needs a SettingsScreenController upstream, or the cast fails.
            default: {
                SettingsScreenController controller = (SettingsScreenController)this.provider.get();
                // This RouterHelper is the imported app.model2 class, reached through its INSTANCE
                // singleton, unlike DashboardHelper below.
                Router router = RouterHelper.INSTANCE.rootRouter$ultraav(controller);
                // Every value produced by a module method goes through Preconditions.checkNotNullFromProvides before it is
                // returned. Values built with new do not.
                dagger.internal.Preconditions.checkNotNullFromProvides(router);
                return router;
            }
            // For the dashboard screen, the router comes from a static DashboardHelper method
            // rather than a singleton.
            case 26: {
                DashboardScreen screen = (DashboardScreen)this.provider.get();
                Router router = DashboardHelper.rootRouter$ultraav(screen);
                dagger.internal.Preconditions.checkNotNullFromProvides(router);
                return router;
            }
            // app.provider.RouterHelper is a different class from the imported
            // app.model2.RouterHelper used in default, so it is written fully qualified.
            case 28: {
                SafeBrowsingBannerController controller = (SafeBrowsingBannerController)this.provider.get();
                Router router = app.provider.RouterHelper.rootRouter$ultraav(controller);
                dagger.internal.Preconditions.checkNotNullFromProvides(router);
                return router;
            }
        }
    }

    /**
     * Each call fetches a new upstream value and builds again. Branches that use new return a
     * fresh instance every time, so sharing one instance needs caching outside this class.
     */
    @Override
    public final Object get() {
        switch(this.providerIndex) {
            // Indices 26 and 28, and any index without a case of its own here, are routed to
            // rootRouter().
            default:
                return this.rootRouter();
            // Cases 0 to 5 share one pattern: the upstream value is adapted by a method on the
            // HermesProvidersModule singleton, and the result is checked before it is returned.
            case 0: {
                FeatureToggleProvider featureToggleProvider = (FeatureToggleProvider)this.provider.get();
                HermesProvidersModule module = HermesProvidersModule.INSTANCE;
                FeatureToggleStream featureToggleStream = module.provideFeatureToggleSource$ultraav(featureToggleProvider);
                dagger.internal.Preconditions.checkNotNullFromProvides(featureToggleStream);
                return featureToggleStream;
            }
            case 1: {
                EndpointOverrides endpointOverrides = (EndpointOverrides)this.provider.get();
                HermesProvidersModule module = HermesProvidersModule.INSTANCE;
                GprEndpointRepository dataSource = module.provideGprEndpointDataSource$ultraav(endpointOverrides);
                dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
                return dataSource;
            }
            case 2: {
                ServerLocationRepository serverLocationRepository = (ServerLocationRepository)this.provider.get();
                HermesProvidersModule module = HermesProvidersModule.INSTANCE;
                CurrentLocationSource locationRepository = module.provideLocationRepository$ultraav(serverLocationRepository);
                dagger.internal.Preconditions.checkNotNullFromProvides(locationRepository);
                return locationRepository;
            }
            case 3: {
                PremiumStatusRepository premiumStatusRepository = (PremiumStatusRepository)this.provider.get();
                HermesProvidersModule module = HermesProvidersModule.INSTANCE;
                UserPremiumSource premiumSource = module.providePremiumUseCase$ultraav(premiumStatusRepository);
                dagger.internal.Preconditions.checkNotNullFromProvides(premiumSource);
                return premiumSource;
            }
            case 4: {
                SdSourceProvider sdSourceProvider = (SdSourceProvider)this.provider.get();
                HermesProvidersModule module = HermesProvidersModule.INSTANCE;
                SdTrackingSource sdTrackingRepository = module.provideSdTrackingRepositoryCoroutineApi(sdSourceProvider);
                dagger.internal.Preconditions.checkNotNullFromProvides(sdTrackingRepository);
                return sdTrackingRepository;
            }
            case 5: {
                CountryIsoSource countryIsoSource = (CountryIsoSource)this.provider.get();
                HermesProvidersModule module = HermesProvidersModule.INSTANCE;
                UserCountrySource userCountrySource = module.provideUserCountryRepository$ultraav(countryIsoSource);
                dagger.internal.Preconditions.checkNotNullFromProvides(userCountrySource);
                return userCountrySource;
            }
            // Wraps app.data.SectionRepository in app.sections.SectionRepository, which shares its
            // simple name. The result is exactly the type case 7 casts to, so an index-6 factory
            // can serve as the upstream of an index-7 one.
            case 6: {
                SectionRepository sectionRepository = (SectionRepository)this.provider.get();
                return new app.sections.SectionRepository(sectionRepository);
            }
            case 7: {
                app.sections.SectionRepository sectionRepository = (app.sections.SectionRepository)this.provider.get();
                return new HermesUpdateVersions(sectionRepository);
            }
            case 8: {
                BillingSource billingProduct = (BillingSource)this.provider.get();
                return new BillingProductRepository(billingProduct);
            }
            // Cases 9, 17, 19, 20, 21 and 22 all need an Android Context upstream. Only 17
            // constructs its result directly; the rest go through a module.
            case 9: {
                Context context = (Context)this.provider.get();
                InstallReferrerModule module = InstallReferrerModule.INSTANCE;
                InstallReferrerClient installReferrerClient = module.provideInstallReferrerClient(context);
                dagger.internal.Preconditions.checkNotNullFromProvides(installReferrerClient);
                return installReferrerClient;
            }
            case 10: {
                NetworkInfoProvider networkInfoProvider = (NetworkInfoProvider)this.provider.get();
                return new OnlineStateChecker(networkInfoProvider);
            }
            // Cases 11 and 12 both expect DefaultParserConfig, the type case 20 builds from a
            // Context, so an index-20 factory can feed either of them.
            case 11: {
                DefaultParserConfig parserConfig = (DefaultParserConfig)this.provider.get();
                return new RecommendationNotificationParser(parserConfig);
            }
            case 12: {
                DefaultParserConfig parserConfig = (DefaultParserConfig)this.provider.get();
                return new ServiceNotificationParser(parserConfig);
            }
            case 13: {
                Schedulers2 schedulers = (Schedulers2)this.provider.get();
                return new StorageFactory(schedulers);
            }
            // WhitelistRepositoryImpl is not imported, so it is named through its safebrowsing2
            // package.
            case 14: {
                WhitelistStore whitelistStore = (WhitelistStore)this.provider.get();
                return new safebrowsing2.WhitelistRepositoryImpl(whitelistStore);
            }
            // Uses the SeenFeaturesModule singleton rather than the Hermes or App modules, and
            // checks the result in the same way.
            case 15: {
                SeenFeaturesRepositoryImpl seenFeaturesRepositoryImpl = (SeenFeaturesRepositoryImpl)this.provider.get();
                SeenFeaturesRepository seenFeaturesRepository = SeenFeaturesModule.INSTANCE.provideNewFeaturesRepository$ultraav(seenFeaturesRepositoryImpl);
                dagger.internal.Preconditions.checkNotNullFromProvides(seenFeaturesRepository);
                return seenFeaturesRepository;
            }
            case 16: {
                UcrDispatcher ucrDispatcher = (UcrDispatcher)this.provider.get();
                return new UcrShutdownHandler(ucrDispatcher);
            }
            case 17: {
                Context context = (Context)this.provider.get();
                return new DeeplinkHandler(context);
            }
            // Cases 18 to 22 go through the AppModule singleton; 18 is the only one of them whose
            // input is not a Context.
            case 18: {
                AntivirusNotificationProvider notificationProvider = (AntivirusNotificationProvider)this.provider.get();
                AppModule module = AppModule.INSTANCE;
                AntivirusNotificationFactory notificationFactory = module.avNotificationFactory$ultraav(notificationProvider);
                dagger.internal.Preconditions.checkNotNullFromProvides(notificationFactory);
                return notificationFactory;
            }
            case 19: {
                Context context = (Context)this.provider.get();
                AppModule module = AppModule.INSTANCE;
                ByteFormatter byteFormatter = module.humanReadableBytes(context);
                dagger.internal.Preconditions.checkNotNullFromProvides(byteFormatter);
                return byteFormatter;
            }
            case 20: {
                Context context = (Context)this.provider.get();
                AppModule module = AppModule.INSTANCE;
                DefaultParserConfig parserConfig = module.notificationParserConfig(context);
                dagger.internal.Preconditions.checkNotNullFromProvides(parserConfig);
                return parserConfig;
            }
            case 21: {
                Context context = (Context)this.provider.get();
                AppModule module = AppModule.INSTANCE;
                AppInfo appInfo = module.provideAppInfo(context);
                dagger.internal.Preconditions.checkNotNullFromProvides(appInfo);
                return appInfo;
            }
            case 22: {
                Context context = (Context)this.provider.get();
                AppModule module = AppModule.INSTANCE;
                BroadcastObservable broadcastObservable = module.provideRxBroadcastReceiver(context);
                dagger.internal.Preconditions.checkNotNullFromProvides(broadcastObservable);
                return broadcastObservable;
            }
            // The upstream value is cast to a raw Set, so its element type is not checked here.
            // DaemonsProvider turns it into the List of Daemon that is returned.
            case 23: {
                List<Daemon> daemons = DaemonsProvider.provideDaemons((Set)this.provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(daemons);
                return daemons;
            }
            // The branch that create() selects. ValidatorsModule is called statically rather than
            // through an INSTANCE field.
            case 24: {
                RequiredStepsUseCase experimentsSource = (RequiredStepsUseCase)this.provider.get();
                RequiredStepRepository requiredStepRepository = ValidatorsModule.authRequiredStepsUseCase$ultraav(experimentsSource);
                dagger.internal.Preconditions.checkNotNullFromProvides(requiredStepRepository);
                return requiredStepRepository;
            }
            // The only branch that takes Android Resources as its upstream value.
            case 25: {
                Resources resources = (Resources)this.provider.get();
                return new NotificationChannelFactory(resources);
            }
            // Index 26 has no case here and reaches rootRouter() through default. This case
            // expects an AvActivity upstream.
            case 27: {
                AvActivity activity = (AvActivity)this.provider.get();
                return new DebugMenuClickListener(activity);
            }
        }
    }
}
