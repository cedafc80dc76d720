/*
 * Injects a DashboardScreen. The constructor builds a per-instance set of providers around the
 * screen and the app component, and inject uses them to assemble a ScanStateTransformer presenter
 * and the screen's other collaborators. The DoubleCheck-wrapped providers each yield one shared
 * object for the lifetime of this injector. The scan controller, schedulers, UcrDispatcher and
 * theme delegate are fetched from the component on every call. The presenter is injected before it
 * reaches the view, and the handler, transition factory, auth gate and ad placement provider are
 * set after the base view fields.
 */
package app.inject;

import android.os.Handler;
import app.activity.ScreenInjector;
import app.android.platform.AndroidCoreModule;
import app.android.platform.NativeAdsRepositoryFactory;
import app.android.platform.WifiStateProvider;
import app.android.platform.SystemServiceProvider;
import antivirus.LastScanAppsUseCaseFactory;
import app.antivirus.dashboard.DashboardHelper;
import app.antivirus.dashboard.DashboardInjector;
import app.antivirus.dashboard.DashboardMembersInjector;
import app.antivirus.dashboard.DashboardScreen;
import app.antivirus.dashboard.ScanTransitionFactory;
import app.prefs.AppearanceModule;
import app.debugflags.LastScanRepository;
import app.debugflags.ScanController;
import app.debugflags.ScanProgressSource;
import app.di.ProviderFactory;
import app.features2.NativeAdsRepository;
import app.features2.RequiredStepRepository;
import app.injection.ThemeInjector;
import app.prefs.SafeBrowsingSettings;
import app.profilemenu.AuthorizationGate;
import app.rx.Schedulers2;
import app.scan.ScanStateTransformer;
import app.screen.ViewInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

public final class AntivirusDashboardViewInjector implements DashboardMembersInjector {
  public final AppComponent component;

  public final DashboardScreen view;

  /**
   * Shared by lastScanProvider, which passes it both directly and into the nested
   * LastScanAppsUseCaseFactory, so both see the same cached object.
   */
  public final Provider scanEngineProvider;

  public final Provider lastScanProvider;

  public final Provider scanProgressProvider;

  public final Provider nativeAdsProvider;

  public final Provider requiredStepProvider;

  /**
   * Kept as a factory rather than resolved here, and handed as-is to each AuthorizationGate built
   * in inject.
   */
  public final ProviderFactory dashboardAuthDirectorFactory;

  public final Provider safeBrowsingSettingsProvider;

  /**
   * Assignment order follows dependencies: scanEngineProvider exists before lastScanProvider
   * captures it, and storageSchedulerProvider before scanProgressProvider.
   */
  public AntivirusDashboardViewInjector(AppComponent component, DashboardScreen view) {
    this.component = component;
    this.view = view;
    scanEngineProvider = DoubleCheck.provider(new SystemServiceProvider(component.scanRecordCleanupProvider, 17));
    lastScanProvider = DoubleCheck.provider(ScanFactory.create(component.scanRecordCleanupProvider, scanEngineProvider, DoubleCheck.provider(LastScanAppsUseCaseFactory.create(component.scanRecordCleanupProvider, scanEngineProvider)), component.scanUseCaseProvider));
    // Local because only scanProgressProvider uses it. Being DoubleCheck-wrapped, it still
    // supplies a single instance within that chain.
    Provider storageSchedulerProvider = DoubleCheck.provider(new ModuleFactory(component.storageProvider, FallbackProviders.fallbackScheduler, 14));
    scanProgressProvider = DoubleCheck.provider(new WifiStateProvider(component.scanUseCaseProvider, storageSchedulerProvider, 1));
    nativeAdsProvider = DoubleCheck.provider(NativeAdsRepositoryFactory.create(component.userRepository, FallbackProviders.fallbackScheduler));
    requiredStepProvider = DoubleCheck.provider(new ProviderFactory(component.requiredStepsProvider, 24));
    safeBrowsingSettingsProvider = DoubleCheck.provider(ProviderConstants.FIFTH_KEY);
    // InstanceFactory wraps the already-known view as a provider, so the factory can consume it
    // like any other dependency.
    dashboardAuthDirectorFactory = new ProviderFactory(InstanceFactory.create(view), 26);
  }

  private ScanStateTransformer injectAntivirusDashboardPresenter(ScanStateTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }

  private DashboardScreen injectAntivirusDashboardViewController(DashboardScreen instance) {
    // The ScanController comes straight from the component's activityComponentProvider rather than from a provider
    // built here.
    ViewInjector.injectPresenter(instance, injectAntivirusDashboardPresenter(new ScanStateTransformer((LastScanRepository) lastScanProvider.get(), (ScanController) component.scanControllerProvider.get(), (ScanProgressSource) scanProgressProvider.get(), (NativeAdsRepository) nativeAdsProvider.get(), (RequiredStepRepository) requiredStepProvider.get(), (SafeBrowsingSettings) safeBrowsingSettingsProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
    Handler handler = AndroidCoreModule.INSTANCE.commonHandler$ultraav();
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing handler or screen name stops injection here.
    Preconditions.checkNotNullFromProvides(handler);
    DashboardInjector.injectHandler(instance, handler);
    DashboardInjector.injectTransitionFactory(instance, new ScanTransitionFactory());
    // The name is read from the view given to the constructor, not from the instance being
    // injected.
    String screenName = DashboardHelper.screenName$ultraav(view);
    Preconditions.checkNotNullFromProvides(screenName);
    DashboardInjector.injectAuthDirector(instance, new AuthorizationGate(dashboardAuthDirectorFactory, screenName));
    DashboardInjector.injectAdPlacementIdProvider(instance, AppComponent.adProvider(component));
    return instance;
  }

  @Override
  public void inject(Object instance) {
    injectAntivirusDashboardViewController((DashboardScreen) instance);
  }
}
