/*
 * Injects a SafeBrowsingBannerController with a presenter, schedulers, the UCR dispatcher, a theme
 * delegate and an authorization gate. The constructor builds memoized providers that feed one
 * another: settingsProvider and a switching provider feed safeBrowsingSettingsProvider, and both
 * of those feed counterProvider. injectSafeBrowsingBannerController creates a
 * SafeBrowsingBannerMapper from the status, settings and counter providers and gives it schedulers
 * and the UCR dispatcher. Only then does it install the mapper as the presenter and set the
 * remaining fields. The controller passed to the constructor is stored and also wrapped in an
 * InstanceFactory for the gate.
 */
package app.inject;

import app.SwitchingProvider;
import app.activity.ScreenInjector;
import app.appsflyer.ServiceProviderFactory;
import app.di.ProviderFactory;
import app.features2.RequiredStepRepository;
import app.injection.ThemeInjector;
import app.prefs.SafeBrowsingSettings;
import app.profilemenu.AuthorizationGate;
import app.provider.AuthInjector;
import app.provider.ProviderComponent;
import app.provider.RouterHelper;
import app.provider.SafeBrowsingBannerController;
import app.rx.Schedulers2;
import app.safebrowsing.SafeBrowsingBannerState;
import app.safebrowsing4.SafeBrowsingBannerMapper;
import app.screen.ViewControllerInjector;
import safebrowsing2.Factories;
import tracking.source.UcrDispatcher;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;

public final class SafeBrowsingBannerMembersInjector implements ProviderComponent {
    public final AppComponent component;
    /**
     * The controller this injector was created for; its screen name labels the authorization gate.
     */
    public final SafeBrowsingBannerController urlFactory;
    public final javax.inject.Provider safeBrowsingSettingsProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider statusProvider;
    public final javax.inject.Provider counterProvider;
    public final ProviderFactory authGateFactory;

    public SafeBrowsingBannerMembersInjector(AppComponent appComponent, SafeBrowsingBannerController safeBrowsingBannerController) {
        AppComponent appComponent2 = appComponent;
        this.component = appComponent2;
        this.urlFactory = safeBrowsingBannerController;
        this.statusProvider = DoubleCheck.provider(ProviderFactory.create(appComponent2.requiredStepsProvider));
        // settingsProvider must be assigned before the two providers below that read it; reading
        // the field earlier would pass null.
        this.settingsProvider = DoubleCheck.provider(Factories.PRIMARY);
        javax.inject.Provider switchingProvider = DoubleCheck.provider(SwitchingProvider.create(appComponent2.appContextHolder, appComponent2.activityCallbacksProvider));
        this.safeBrowsingSettingsProvider = DoubleCheck.provider(ServiceProviderFactory.create(appComponent2.keyValueStorageProvider, this.settingsProvider, switchingProvider));
        javax.inject.Provider tertiaryProvider = DoubleCheck.provider(Factories.TERTIARY);
        // counterProvider is built on the same memoized settingsProvider and
        // safeBrowsingSettingsProvider that the mapper reads.
        this.counterProvider = DoubleCheck.provider(new ServiceProviderFactory(this.settingsProvider, this.safeBrowsingSettingsProvider, tertiaryProvider, 17));
        InstanceFactory controllerFactory = (InstanceFactory) InstanceFactory.create(safeBrowsingBannerController);
        // The gate factory wraps the controller given to the constructor, not the object later
        // passed to inject.
        this.authGateFactory = new ProviderFactory(controllerFactory, 28);
    }

    private SafeBrowsingBannerController injectSafeBrowsingBannerController(SafeBrowsingBannerController safeBrowsingBannerController) {
        SafeBrowsingBannerController safeBrowsingBannerController2 = safeBrowsingBannerController;
        // The mapper receives its schedulers and UCR dispatcher before it is handed to the
        // controller as presenter.
        ViewControllerInjector.injectPresenter(safeBrowsingBannerController2, this.injectSafeBrowsingBannerPresenter(new SafeBrowsingBannerMapper((RequiredStepRepository)this.statusProvider.get(), (SafeBrowsingSettings)this.safeBrowsingSettingsProvider.get(), (SafeBrowsingBannerState)this.counterProvider.get())));
        ViewControllerInjector.injectAppSchedulers(safeBrowsingBannerController2, (Schedulers2)this.component.appSchedulersProvider.get());
        ViewControllerInjector.injectUcr(safeBrowsingBannerController2, (UcrDispatcher)this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(safeBrowsingBannerController, AppComponent.provideSchedulerInjector(this.component));
        ProviderFactory providerFactory = this.authGateFactory;
        // The screen name comes from the stored controller, and checkNotNullFromProvides throws
        // NullPointerException if it is null, so injection stops before the gate is built.
        String string = RouterHelper.screenName$ultraav(this.urlFactory);
        dagger.internal.Preconditions.checkNotNullFromProvides(string);
        AuthInjector.injectAuthDirector(safeBrowsingBannerController2, new AuthorizationGate(providerFactory, string));
        return safeBrowsingBannerController2;
    }

    private SafeBrowsingBannerMapper injectSafeBrowsingBannerPresenter(SafeBrowsingBannerMapper safeBrowsingBannerMapper) {
        ScreenInjector.injectAppSchedulers(safeBrowsingBannerMapper, (Schedulers2)this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(safeBrowsingBannerMapper, (UcrDispatcher)this.component.firebaseProvider.get());
        return safeBrowsingBannerMapper;
    }

    @Override
    public final void inject(Object safeBrowsingBannerController) {
        this.injectSafeBrowsingBannerController((SafeBrowsingBannerController)safeBrowsingBannerController);
    }
}
