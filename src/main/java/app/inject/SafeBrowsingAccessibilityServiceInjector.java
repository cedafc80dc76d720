/*
 * Injects a SafeBrowsingAccessibilityService with a URL-processing use case, a supported-browser
 * detector, settings storage, blacklist and whitelist repositories, and schedulers. The
 * constructor builds DoubleCheck-cached providers in dependency order: Room DAOs over
 * statusProvider feed the sources, the sources feed the blacklist and whitelist repositories, and
 * those feed supportedBrowsersProvider. That provider and settings storage then feed
 * safeBrowsingUseCaseProvider. Each cached provider yields one instance per injector, so repeated
 * get calls within it return the same repository and settings objects.
 */
package app.inject;

import safebrowsing.SupportedBrowsers;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import api.converter.DependencyProvider;
import app.delete.SwitchingProvider;
import app.di.ProviderFactory;
import dagger.android.AndroidInjector;
import app.android.platform.SystemServiceProvider;
import app.prefs.SafeBrowsingSettings;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import app.rx.Schedulers2;
import safebrowsing2.BlacklistRepositoryImpl;
import safebrowsing2.Factories;
import safebrowsing2.SafeBrowsingInjector;
import safebrowsing2.SwitchProvider;
import safebrowsing2.SupportedBrowserDetectorsRepositoryImpl;
import app.safebrowsing.WhitelistRepository;
import app.safebrowsing2.BlacklistDaoFactory;
import app.safebrowsing2.BlacklistDaoFactory2;
import app.safebrowsing2.BlacklistRoomDaoFactory;
import app.safebrowsing2.RoomDatabaseFactory;
import app.safebrowsing2.WhitelistDaoFactory;
import app.safebrowsing2.WhitelistDaoFactory2;
import app.safebrowsing2.WhitelistRoomDaoFactory;
import app.safebrowsing.BrowserUrlProcessor;
import app.appsflyer.ServiceProviderFactory;

public final class SafeBrowsingAccessibilityServiceInjector implements AndroidInjector {
   public final AppComponent component;
   public final Provider browserRepositoryProvider;
   public final Provider blacklistSourceProvider;
   public final Provider blacklistPresenterProvider;
   public final Provider blacklistRepositoryProvider;
   public final Provider whitelistRepositoryProvider;
   public final Provider supportedBrowsersProvider;
   public final Provider featureToggleProvider;
   public final Provider settingsStorageProvider;
   public final Provider safeBrowsingUseCaseProvider;
   public final Provider browsersProvider;

   public SafeBrowsingAccessibilityServiceInjector(AppComponent component) {
      this.component = component;
      // This blacklist DAO provider and the database provider below are both built from
      // statusProvider (the safe-browsing database).
      this.browserRepositoryProvider = DoubleCheck.provider(BlacklistRoomDaoFactory.create(component.statusProvider));
      // databaseProvider is used only by BlacklistDaoFactory2, together with the blacklist DAO and
      // the schedulers.
      Provider databaseProvider = DoubleCheck.provider(RoomDatabaseFactory.create(component.statusProvider));
      // blacklistSourceProvider adapts the combined DAO, schedulers and database through
      // BlacklistDaoFactory and is cached.
      this.blacklistSourceProvider = DoubleCheck.provider(BlacklistDaoFactory.create(BlacklistDaoFactory2.create(this.browserRepositoryProvider, component.appSchedulersProvider, databaseProvider)));
      Provider appSchedulersProvider = component.appSchedulersProvider;
      SystemServiceProvider imageProvider = component.appPackageFactory;
      // app.SwitchingProvider is written out in full because the short name SwitchingProvider
      // means the imported app.delete.SwitchingProvider, which is used for
      // safeBrowsingUseCaseProvider. Case 4 combines schedulers with the app package factory.
      this.blacklistPresenterProvider = DoubleCheck.provider(new app.SwitchingProvider(appSchedulersProvider, imageProvider, 4));
      DelegateFactory receiverHolder = component.hermesDelegate;
      DependencyProvider receiverFactory = new DependencyProvider(receiverHolder, 29);
      // The delegate is wrapped twice, first as DependencyProvider case 29 and then case 28; only
      // the outer wrapper is cached.
      Provider receiverProvider = DoubleCheck.provider(new DependencyProvider(receiverFactory, 28));
      Provider metricsProvider = component.realtimeProtectionProvider;
      // ScanFactory case 9 joins the blacklist source, the provider above, receiverProvider and
      // realtimeProtectionProvider into what injection casts to BlacklistRepositoryImpl.
      this.blacklistRepositoryProvider = DoubleCheck.provider(new ScanFactory(this.blacklistSourceProvider, this.blacklistPresenterProvider, receiverProvider, metricsProvider, 9));
      // The whitelist chain follows the blacklist one but has no database provider: a cached Room
      // DAO over statusProvider is combined with schedulers and then adapted by
      // WhitelistDaoFactory.
      Provider whitelistSourceProvider = DoubleCheck.provider(WhitelistDaoFactory.create(WhitelistDaoFactory2.create(DoubleCheck.provider(WhitelistRoomDaoFactory.create(component.statusProvider)), component.appSchedulersProvider)));
      // ProviderFactory case 14 turns the whitelist source into what injection casts to
      // WhitelistRepository.
      this.whitelistRepositoryProvider = DoubleCheck.provider(new ProviderFactory(whitelistSourceProvider, 14));
      // Case 5 takes both repository providers, so it must be built after both of them.
      this.supportedBrowsersProvider = DoubleCheck.provider(new app.SwitchingProvider(this.blacklistRepositoryProvider, this.whitelistRepositoryProvider, 5));
      // Wrapping Factories.PRIMARY in DoubleCheck gives one cached feature-toggle value per
      // injector, which settings storage then uses.
      this.featureToggleProvider = DoubleCheck.provider(Factories.PRIMARY);
      Provider callbacksProvider = DoubleCheck.provider(new app.SwitchingProvider(component.appContextHolder, component.activityCallbacksProvider, 6));
      // Settings storage combines key-value storage, the feature toggle and a cached provider
      // built from the application context holder and the activity callbacks.
      this.settingsStorageProvider = DoubleCheck.provider(ServiceProviderFactory.create(component.keyValueStorageProvider, this.featureToggleProvider, callbacksProvider));
      SystemServiceProvider appContextHolder = component.appContextHolder;
      Provider notificationFactory = component.notificationFactory;
      Provider schedulersProvider = component.appSchedulersProvider;
      SwitchProvider defaultFactory = Factories.QUATERNARY;
      // app.delete.SwitchingProvider case 7 takes six inputs in this order.
      // supportedBrowsersProvider and settingsStorageProvider must already be assigned, which
      // fixes where they sit in the constructor.
      this.safeBrowsingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(appContextHolder, this.supportedBrowsersProvider, notificationFactory, schedulersProvider, this.settingsStorageProvider, defaultFactory, 7));
      // browsersProvider is read only during injection, to build the browser detector.
      this.browsersProvider = DoubleCheck.provider(Factories.SECONDARY);
   }

   /**
    * Reads each value from its provider when injection runs. Only
    * SupportedBrowserDetectorsRepositoryImpl is constructed here, on every call, from the cached
    * browser list and the application context.
    */
   private SafeBrowsingAccessibilityService injectSafeBrowsingAccessibilityService(SafeBrowsingAccessibilityService service) {
      SafeBrowsingInjector.injectSafeBrowsingUseCase(service, (BrowserUrlProcessor)this.safeBrowsingUseCaseProvider.get());
      SafeBrowsingInjector.injectSupportedBrowsersUseCase(service, new SupportedBrowserDetectorsRepositoryImpl((SupportedBrowsers)this.browsersProvider.get(), SystemServiceProvider.createContext(this.component.application)));
      SafeBrowsingInjector.injectSettingsStorage(service, (SafeBrowsingSettings)this.settingsStorageProvider.get());
      // repositoryProvider is reused for the whitelist after the blacklist value has been
      // injected. Each cast throws ClassCastException if a provider yields another type.
      Provider repositoryProvider = this.blacklistRepositoryProvider;
      SafeBrowsingInjector.injectBlacklistRepository(service, (BlacklistRepositoryImpl)repositoryProvider.get());
      repositoryProvider = this.whitelistRepositoryProvider;
      SafeBrowsingInjector.injectWhitelistRepository(service, (WhitelistRepository)repositoryProvider.get());
      Provider schedulersProvider = this.component.appSchedulersProvider;
      SafeBrowsingInjector.injectAppSchedulers(service, (Schedulers2)schedulersProvider.get());
      return service;
   }

   @Override
   public final void inject(Object instance) {
      this.injectSafeBrowsingAccessibilityService((SafeBrowsingAccessibilityService)instance);
   }
}
