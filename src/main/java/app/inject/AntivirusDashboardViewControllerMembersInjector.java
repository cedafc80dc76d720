/*
 * Wires an antivirus dashboard screen from the AppComponent. The constructor builds a chain of
 * DoubleCheck-wrapped providers, so each scan, progress, ads, step and settings object is created
 * at most once per injector and shared by every later injection through it. On inject, the
 * argument is cast to DashboardScreen, a ScanStateTransformer is built from six providers, given
 * schedulers and Ucr, and set as presenter. The screen then gets schedulers, Ucr, theme delegate,
 * a handler, a transition factory, an authorization gate and an ad placement provider. The
 * viewController given at construction supplies the screen name and the gate's router.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.android.platform.AndroidCoreModule;
import app.android.platform.SystemServiceProvider;
import app.android.platform.WifiStateProvider;
import app.antivirus.dashboard.DashboardHelper;
import app.antivirus.dashboard.DashboardInjector;
import app.antivirus.dashboard.DashboardScreen;
import app.antivirus.dashboard.DashboardMembersInjector;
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
import antivirus.LastScanAppsUseCaseFactory;
import android.os.Handler;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;

public final class AntivirusDashboardViewControllerMembersInjector implements DashboardMembersInjector {

    /**
     * Set once at construction; only its screen name and an InstanceFactory around it are used,
     * for the AuthorizationGate.
     */
    public final DashboardScreen viewController;

    public final AppComponent component;

    /**
     * Feeds both the local wifiStateProvider and ScanFactory; DoubleCheck makes both see the same
     * connectivity instance.
     */
    public final Provider connectivityProvider;

    public final Provider lastScanRepositoryProvider;

    public final Provider scanProgressProvider;

    public final Provider nativeAdsProvider;

    public final Provider requiredStepProvider;

    public final Provider safeBrowsingSettingsProvider;

    public final ProviderFactory authorizationRouterProvider;

    public AntivirusDashboardViewControllerMembersInjector(AppComponent component, DashboardScreen viewController) {
        this.component = component;
        this.viewController = viewController;
        connectivityProvider = DoubleCheck.provider(new SystemServiceProvider(component.scanRecordCleanupProvider, 17));
        // Only an input to ScanFactory on the next line, so it stays a local instead of a field.
        Provider wifiStateProvider = DoubleCheck.provider(LastScanAppsUseCaseFactory.create(component.scanRecordCleanupProvider, connectivityProvider));
        lastScanRepositoryProvider = DoubleCheck.provider(ScanFactory.create(component.scanRecordCleanupProvider, connectivityProvider, wifiStateProvider, component.scanUseCaseProvider));
        // Built from the storage provider and the fallback scheduler; only scanProgressProvider
        // consumes it.
        Provider sSingleSchedulerOneProvider = DoubleCheck.provider(new ModuleFactory(component.storageProvider, FallbackProviders.fallbackScheduler, 14));
        scanProgressProvider = DoubleCheck.provider(new WifiStateProvider(component.scanUseCaseProvider, sSingleSchedulerOneProvider, 1));
        nativeAdsProvider = DoubleCheck.provider(app.android.platform.NativeAdsRepositoryFactory.create(component.userRepository, FallbackProviders.fallbackScheduler));
        requiredStepProvider = DoubleCheck.provider(new ProviderFactory(component.requiredStepsProvider, 24));
        // The ProviderConstants.FIFTH_KEY provider is wrapped as it is, so its value is cached per
        // injector.
        safeBrowsingSettingsProvider = DoubleCheck.provider(ProviderConstants.FIFTH_KEY);
        // Not wrapped in DoubleCheck; InstanceFactory returns the construction-time viewController
        // on every get(), and the gate receives this provider rather than a resolved value.
        authorizationRouterProvider = new ProviderFactory(InstanceFactory.create(viewController), 26);
    }

    @Override
    public final void inject(Object instance) {
        injectAntivirusDashboardViewController((DashboardScreen) instance);
    }

    private DashboardScreen injectAntivirusDashboardViewController(DashboardScreen instance) {
        // The presenter gets its schedulers and Ucr before it reaches the screen. Five arguments
        // come from this injector's cached providers; ScanController comes from the component.
        ViewInjector.injectPresenter(instance, injectAntivirusDashboardPresenter(new ScanStateTransformer((LastScanRepository) lastScanRepositoryProvider.get(), (ScanController) component.scanControllerProvider.get(), (ScanProgressSource) scanProgressProvider.get(), (NativeAdsRepository) nativeAdsProvider.get(), (RequiredStepRepository) requiredStepProvider.get(), (SafeBrowsingSettings) safeBrowsingSettingsProvider.get())));
        ViewInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) component.appSchedulersProvider.get());
        ViewInjector.injectUcr(instance, (tracking.source.UcrDispatcher) component.provideUcrProvider.get());
        ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
        Handler handler = AndroidCoreModule.INSTANCE.commonHandler$ultraav();
        // Throws NullPointerException if the module returns null, before the handler is set on the
        // screen.
        dagger.internal.Preconditions.checkNotNullFromProvides(handler);
        DashboardInjector.injectHandler(instance, handler);
        DashboardInjector.injectTransitionFactory(instance, new ScanTransitionFactory());
        // Read from the construction-time viewController, not from the instance being injected,
        // and checked for null before the gate is built.
        String screenName = DashboardHelper.screenName$ultraav(viewController);
        dagger.internal.Preconditions.checkNotNullFromProvides(screenName);
        DashboardInjector.injectAuthDirector(instance, new AuthorizationGate(authorizationRouterProvider, screenName));
        DashboardInjector.injectAdPlacementIdProvider(instance, AppComponent.adProvider(component));
        return instance;
    }

    private ScanStateTransformer injectAntivirusDashboardPresenter(ScanStateTransformer instance) {
        // Called only on the ScanStateTransformer just created above; it returns the same object
        // so the call can be nested.
        ScreenInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, (tracking.source.UcrDispatcher) component.provideUcrProvider.get());
        return instance;
    }
}
