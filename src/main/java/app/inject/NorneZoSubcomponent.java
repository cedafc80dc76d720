package app.inject;

import app.activity.ScreenInjector;
import app.android.platform.SystemServiceProvider;
import app.appsflyer.ServiceProviderFactory;
import app.di.ProviderFactory;
import app.injection.ThemeInjector;
import app.permissioncheck.PermissionsProviderFactory;
import app.prefs.SafeBrowsingSettings;
import app.rx.Schedulers2;
import app.safebrowsing.PermissionsProvider;
import app.safebrowsing.WhitelistRepository;
import app.safebrowsing2.WhitelistDaoFactory;
import app.safebrowsing2.WhitelistDaoFactory2;
import app.safebrowsing2.WhitelistRoomDaoFactory;
import safebrowsing2.Factories;
import app.safebrowsing6.NorneZoPresenter;
import app.screen.ScreenMembersInjector;
import app.nornezo.NorneZoBuilder;
import app.nornezo.NorneZoInjector;
import app.nornezo.NorneZoScreens;
import app.nornezo.NorneZoViewController;
import app.nornezo.WhitelistItemFactory;
import format.DayTimeFormatter;
import safebrowsing.SafeBrowsingToggle;
import tracking.source.UcrDispatcher;

/**
 * Trusted-websites injector for the blocked-activity component, built by
 * NorneZoBuilderFactory with id 0. Its providers are created per instance, so two
 * instances do not share them.
 */
public final class NorneZoSubcomponent implements NorneZoBuilder {
    public final AppComponent component;

    public final NorneZoViewController parentComponent;

    public final javax.inject.Provider permissionsProvider;

    public final javax.inject.Provider safeBrowsingSettingsProvider;

    public final javax.inject.Provider safeBrowsingToggleProvider;

    public final javax.inject.Provider whitelistRepositoryProvider;

    public NorneZoSubcomponent(AppComponent component2, NorneZoViewController controller) {
        this.component = component2;
        this.parentComponent = controller;
        // permissionsProvider and safeBrowsingToggleProvider must be assigned before
        // safeBrowsingSettingsProvider, which reads both fields.
        this.permissionsProvider = dagger.internal.DoubleCheck.of(PermissionsProviderFactory.create(component2.appContextHolder, component2.activityCallbacksProvider));
        // The chain runs from the Room DAO built from statusProvider, through WhitelistDaoFactory2
        // with the schedulers, to WhitelistDaoFactory. Each layer is wrapped on its own.
        javax.inject.Provider whitelistDaoProvider = dagger.internal.DoubleCheck.of(WhitelistDaoFactory.create(WhitelistDaoFactory2.create(dagger.internal.DoubleCheck.of(WhitelistRoomDaoFactory.create(component2.statusProvider)), component2.appSchedulersProvider)));
        this.whitelistRepositoryProvider = dagger.internal.DoubleCheck.of(new ProviderFactory(whitelistDaoProvider, 14));
        this.safeBrowsingToggleProvider = dagger.internal.DoubleCheck.of(Factories.PRIMARY);
        this.safeBrowsingSettingsProvider = dagger.internal.DoubleCheck.of(ServiceProviderFactory.create(component2.scheduleProvider, this.safeBrowsingToggleProvider, this.permissionsProvider));
    }

    private NorneZoPresenter injectNorneZoPresenter(NorneZoPresenter norneZoPresenter) {
        ScreenInjector.injectAppSchedulers(norneZoPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(norneZoPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return norneZoPresenter;
    }

    private NorneZoViewController injectNorneZoViewController(NorneZoViewController norneZoController) {
        // The presenter is new on each injection. Its four dependencies come from this instance's
        // providers.
        NorneZoPresenter norneZoPresenter = new NorneZoPresenter((PermissionsProvider) this.permissionsProvider.get(), (WhitelistRepository) this.whitelistRepositoryProvider.get(), (SafeBrowsingSettings) this.safeBrowsingSettingsProvider.get(), (SafeBrowsingToggle) this.safeBrowsingToggleProvider.get());
        ScreenMembersInjector.injectPresenter(norneZoController, injectNorneZoPresenter(norneZoPresenter));
        ScreenMembersInjector.injectAppSchedulers(norneZoController, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(norneZoController, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(norneZoController, AppComponent.provideSchedulerInjector(this.component));
        // The screen name is taken from the controller given at construction, not from the one
        // being injected. The two differ only if this injector is used on another controller.
        NorneZoViewController norneZoController2 = this.parentComponent;
        String screenName = NorneZoScreens.screenName$ultraav_googleRelease(norneZoController2);
        dagger.internal.Preconditions.checkNotNullFromProvides(screenName);
        // The formatter gets a context created from the application component's contextModule on
        // each injection.
        DayTimeFormatter dayTimeFormatter = new DayTimeFormatter(SystemServiceProvider.createContext(this.component.contextModule));
        // The item factory is set last, after presenter, schedulers, UCR and theme.
        NorneZoInjector.injectItemFactory(norneZoController, new WhitelistItemFactory(screenName, dayTimeFormatter));
        return norneZoController;
    }

    @Override
    public void injectMembers(Object obj) {
        // ClassCastException for anything that is not a NorneZoViewController.
        injectNorneZoViewController((NorneZoViewController) obj);
    }
}
