package app.inject;

import app.activity.ScreenInjector;
import app.android.platform.AndroidCoreModule;
import app.android.platform.SchedulerProvider;
import app.android.platform.SystemServiceProvider;
import app.android.platform.WifiStateProvider;
import app.antivirus.dashboard.DashboardHelper;
import app.antivirus.dashboard.DashboardInjector;
import app.antivirus.dashboard.DashboardScreen;
import app.antivirus.dashboard.DashboardViewInjector;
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
import app.scan.ScanStateTransformer;
import app.screen.ViewInjector;
import antivirus.AntivirusScanFactory;
import android.os.Handler;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;

/**
 * Bound to the DashboardScreen given at construction. That controller, not the one passed to
 * injectMembers, supplies the screen name and backs authorizationRouterProvider.
 */
public final class AntivirusDashboardViewControllerMembersInjector implements DashboardInjector {

    public final DashboardScreen viewController;

    public final AppComponent component;

    public final Provider connectivityProvider;

    public final Provider lastScanRepositoryProvider;

    public final Provider scanProgressProvider;

    public final Provider nativeAdsProvider;

    public final Provider requiredStepProvider;

    public final Provider safeBrowsingSettingsProvider;

    public final ProviderFactory authorizationRouterProvider;

    /**
     * Order follows the data flow. connectivityProvider feeds wifiStateProvider, and both feed
     * lastScanRepositoryProvider. The local scheduler provider must exist before
     * scanProgressProvider.
     */
    public AntivirusDashboardViewControllerMembersInjector(AppComponent component, DashboardScreen viewController) {
        this.component = component;
        this.viewController = viewController;
        connectivityProvider = DoubleCheck.provide(SystemServiceProvider.ofRemoteSource(component.provideSharedPrefsWrapperProvider));
        // Local only; it is reached through lastScanRepositoryProvider.
        Provider wifiStateProvider = DoubleCheck.provide(WifiStateProvider.create(component.provideVpnScreenStateTransformerProvider, connectivityProvider));
        lastScanRepositoryProvider = DoubleCheck.provide(AntivirusScanFactory.create(component.provideVpnScreenStateTransformerProvider, connectivityProvider, wifiStateProvider, component.provideCurrentLocationRepositoryProvider));
        Provider sSingleSchedulerOneProvider = DoubleCheck.provide(new SchedulerProvider(component.provideSharedPrefsModuleProvider, FallbackProviders.fallbackScheduler, 14));
        scanProgressProvider = DoubleCheck.provide(new WifiStateProvider(component.provideCurrentLocationRepositoryProvider, sSingleSchedulerOneProvider, 1));
        nativeAdsProvider = DoubleCheck.provide(SchedulerProvider.create(component.provideUserRepositoryProvider, FallbackProviders.fallbackScheduler));
        requiredStepProvider = DoubleCheck.provide(ProviderFactory.create(AppearanceModule.provideAppearance(component.provideViewModuleProvider)));
        safeBrowsingSettingsProvider = DoubleCheck.provide(ProviderConstants.FIFTH_KEY);
        // Wraps the constructor's viewController. A screen injected later still routes through
        // this one.
        authorizationRouterProvider = new ProviderFactory(InstanceFactory.of(viewController), 26);
    }

    @Override
    public final void injectMembers(Object instance) {
        injectAntivirusDashboardViewController((DashboardScreen) instance);
    }

    private DashboardScreen injectAntivirusDashboardViewController(DashboardScreen instance) {
        // A new ScanStateTransformer is built per call from six provider results, each cast to its
        // expected type. A mismatch throws ClassCastException before anything is set on the
        // screen.
        ViewInjector.injectPresenter(instance, injectAntivirusDashboardPresenter(new ScanStateTransformer((LastScanRepository) lastScanRepositoryProvider.get(), (ScanController) component.activityComponentProvider.get(), (ScanProgressSource) scanProgressProvider.get(), (NativeAdsRepository) nativeAdsProvider.get(), (RequiredStepRepository) requiredStepProvider.get(), (SafeBrowsingSettings) safeBrowsingSettingsProvider.get())));
        // Schedulers, Ucr and theme are set on the screen after its presenter.
        ViewInjector.injectAppSchedulers(instance, component.appSchedulersProvider.get());
        ViewInjector.injectUcr(instance, component.provideUcrProvider.get());
        ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
        Handler handler = AndroidCoreModule.INSTANCE.commonHandler$android_core_release();
        dagger.internal.Preconditions.checkNotNullFromProvides(handler);
        DashboardViewInjector.injectHandler(instance, handler);
        // A new transition factory is created for each injection.
        DashboardViewInjector.injectTransitionFactory(instance, new ScanTransitionFactory());
        // Derived from the constructor's viewController, not from instance. Both should be the
        // same screen.
        String screenName = DashboardHelper.screenName$ultraav_googleRelease(viewController);
        dagger.internal.Preconditions.checkNotNullFromProvides(screenName);
        DashboardViewInjector.injectAuthDirector(instance, new AuthorizationGate(authorizationRouterProvider, screenName));
        DashboardViewInjector.injectAdPlacementIdProvider(instance, AppComponent.provideAppCallbacks(component));
        return instance;
    }

    /**
     * Returns the same instance so it can be nested inside injectPresenter.
     */
    private ScanStateTransformer injectAntivirusDashboardPresenter(ScanStateTransformer instance) {
        ScreenInjector.injectAppSchedulers(instance, component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, component.provideUcrProvider.get());
        return instance;
    }
}
