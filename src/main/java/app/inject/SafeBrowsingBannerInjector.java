/*
 * Wires a SafeBrowsingBannerController. The constructor builds a small graph of cached providers
 * in which the settings and URL-state providers depend on earlier ones. Each inject call builds a
 * SafeBrowsingBannerMapper presenter from the required-step repository, settings and banner state,
 * and injects it. It then sets the presenter on the controller with schedulers, UCR, theme
 * delegate and an AuthorizationGate. Cached values are shared by every inject call on one
 * injector.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.appsflyer.ServiceProviderFactory;
import app.di.ProviderFactory;
import app.features2.RequiredStepRepository;
import app.injection.ThemeInjector;
import app.SwitchingProvider;
import app.profilemenu.AuthorizationGate;
import app.prefs.SafeBrowsingSettings;
import app.provider.AuthInjector;
import app.provider.ProviderComponent;
import app.provider.RouterHelper;
import app.provider.SafeBrowsingBannerController;
import app.rx.Schedulers2;
import app.safebrowsing.SafeBrowsingBannerState;
import safebrowsing2.Factories;
import app.safebrowsing4.SafeBrowsingBannerMapper;
import app.screen.ViewInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

@SuppressWarnings("all") public final class SafeBrowsingBannerInjector implements ProviderComponent {
  public final Provider url_clipServiceFactoryProvider;

  /**
   * Held for the screen-name lookup during injection. It is also wrapped through InstanceFactory
   * as the input to authDirectorProvider.
   */
  public final SafeBrowsingBannerController bannerView;

  public final Provider safeBrowsingSettingsProvider;

  public final Provider urlRepositoryProvider;

  public final ProviderFactory authDirectorProvider;

  public final Provider threatsPresenterProvider;

  public final AppComponent component;

  public SafeBrowsingBannerInjector(AppComponent component, SafeBrowsingBannerController bannerView) {
    this.component = component;
    this.bannerView = bannerView;
    // DoubleCheck.provider caches its first get(), so the RequiredStepRepository cast in the
    // presenter is one object per injector.
    this.threatsPresenterProvider = DoubleCheck.provider(ProviderFactory.create(component.requiredStepsProvider));
    // Set before the settings and URL providers below, which both take it.
    this.url_clipServiceFactoryProvider = DoubleCheck.provider(Factories.PRIMARY);
    // A local, used only as an input to safeBrowsingSettingsProvider.
    Provider permissionsProvider = DoubleCheck.provider(SwitchingProvider.create(
        component.appContextHolder,
        component.activityCallbacksProvider));
    this.safeBrowsingSettingsProvider = DoubleCheck.provider(ServiceProviderFactory.create(
      component.keyValueStorageProvider,
      url_clipServiceFactoryProvider,
      permissionsProvider));
    Provider tertiaryProvider = DoubleCheck.provider(Factories.TERTIARY);
    // Needs url_clipServiceFactoryProvider, safeBrowsingSettingsProvider and tertiaryProvider, so
    // it must come last among the cached providers.
    this.urlRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(
      url_clipServiceFactoryProvider,
      safeBrowsingSettingsProvider,
      tertiaryProvider,
      17));
    // Unlike the other fields, this one is not wrapped in DoubleCheck.of.
    this.authDirectorProvider = new ProviderFactory(InstanceFactory.create(bannerView), 28);
  }

  private SafeBrowsingBannerController injectSafeBrowsingBannerController(
      SafeBrowsingBannerController instance) {
    // Each constructor argument comes from a cached provider. The three inputs are therefore the
    // same on every inject call, though the mapper itself is new each time.
    ViewInjector.injectPresenter(instance, injectSafeBrowsingBannerPresenter(new SafeBrowsingBannerMapper(
        (RequiredStepRepository) this.threatsPresenterProvider.get(),
        (SafeBrowsingSettings) this.safeBrowsingSettingsProvider.get(),
        (SafeBrowsingBannerState) this.urlRepositoryProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    // Looked up on every injection and passed through Preconditions.j before AuthorizationGate receives it.
    String screenName = RouterHelper.screenName$ultraav(bannerView);
    Preconditions.checkNotNullFromProvides(screenName);
    // The gate receives authDirectorProvider itself rather than a value taken from it.
    AuthInjector.injectAuthDirector(instance, new AuthorizationGate(authDirectorProvider, screenName));
    return instance;
  }

  private SafeBrowsingBannerMapper injectSafeBrowsingBannerPresenter(
      SafeBrowsingBannerMapper instance) {
    // Sets schedulers and UCR on the mapper and returns it unchanged, so the call nests inside
    // injectPresenter.
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  @Override
  public void inject(Object safeBrowsingBannerController) {
    // Arguments that are not a SafeBrowsingBannerController throw ClassCastException.
    injectSafeBrowsingBannerController((SafeBrowsingBannerController) safeBrowsingBannerController);
  }
}
