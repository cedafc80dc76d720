/*
 * Prepares a NorneZoController in the BlockedActivity graph. Construction sets up cached providers
 * for permissions, the whitelist DAO and repository, the safe-browsing toggle and the settings,
 * all from application-level sources. inject() casts to NorneZoController and makes a fresh
 * NorneZoViewModel from those providers. It then gives the view model and the controller
 * schedulers, UCR and a theme delegate, and adds a WhitelistItemFactory. The wiring matches
 * NorneZoComponent step for step, and only the builder's id decides which of the two is used.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.android.platform.SystemServiceProvider;
import app.appsflyer.ServiceProviderFactory;
import app.di.ProviderFactory;
import app.injection.ThemeInjector;
import app.SwitchingProvider;
import app.prefs.SafeBrowsingSettings;
import app.rx.Schedulers2;
import app.safebrowsing.PermissionsProvider;
import app.safebrowsing.WhitelistRepository;
import app.safebrowsing2.WhitelistDaoFactory;
import app.safebrowsing2.WhitelistDaoFactory2;
import app.safebrowsing2.WhitelistRoomDaoFactory;
import safebrowsing2.Factories;
import app.safebrowsing6.NorneZoViewModel;
import app.screen.ScreenMembersInjector;
import app.inject2.BaseFactoryContract;
import app.nornezo.NorneZoInjector;
import app.nornezo.NorneZoScreens;
import app.nornezo.NorneZoController;
import app.nornezo.WhitelistItemFactory;
import format.DayTimeFormatter;
import safebrowsing.SafeBrowsingToggle;
import tracking.source.UcrDispatcher;

/**
 * Trusted-websites injector for the blocked-activity component, built by
 * NorneZoBuilderFactory with id 0. Its providers are created per instance, so two
 * instances do not share them.
 */
public final class NorneZoSubcomponent implements BaseFactoryContract {
    public final AppComponent component;

    /**
     * Controller captured by NorneZoBuilderFactory.createBuilder. The item factory's screen name
     * is taken from it on every injection.
     */
    public final NorneZoController parentComponent;

    public final javax.inject.Provider permissionsProvider;

    public final javax.inject.Provider safeBrowsingSettingsProvider;

    public final javax.inject.Provider safeBrowsingToggleProvider;

    public final javax.inject.Provider whitelistRepositoryProvider;

    public NorneZoSubcomponent(AppComponent component2, NorneZoController controller) {
        this.component = component2;
        this.parentComponent = controller;
        // DoubleCheck creates the permissions object once per subcomponent, and both the view
        // model and the settings provider share it.
        this.permissionsProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider.create(component2.appContextHolder, component2.activityCallbacksProvider));
        // Uses two caches: one over the Room DAO built from statusProvider, and one over the
        // combined DAO that also uses the app schedulers.
        javax.inject.Provider whitelistDaoProvider = dagger.internal.DoubleCheck.provider(WhitelistDaoFactory.create(WhitelistDaoFactory2.create(dagger.internal.DoubleCheck.provider(WhitelistRoomDaoFactory.create(component2.statusProvider)), component2.appSchedulersProvider)));
        this.whitelistRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(whitelistDaoProvider, 14));
        this.safeBrowsingToggleProvider = dagger.internal.DoubleCheck.provider(Factories.PRIMARY);
        // Depends on the toggle and permissions providers, so it has to stay after both
        // assignments.
        this.safeBrowsingSettingsProvider = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(component2.keyValueStorageProvider, this.safeBrowsingToggleProvider, this.permissionsProvider));
    }

    private NorneZoViewModel injectNorneZoPresenter(NorneZoViewModel norneZoPresenter) {
        ScreenInjector.injectAppSchedulers(norneZoPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(norneZoPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return norneZoPresenter;
    }

    private NorneZoController injectNorneZoController(NorneZoController norneZoController) {
        // Reads four cached providers, so repeated injections reuse the same dependencies but each
        // gets a different view model.
        NorneZoViewModel norneZoPresenter = new NorneZoViewModel((PermissionsProvider) this.permissionsProvider.get(), (WhitelistRepository) this.whitelistRepositoryProvider.get(), (SafeBrowsingSettings) this.safeBrowsingSettingsProvider.get(), (SafeBrowsingToggle) this.safeBrowsingToggleProvider.get());
        // The presenter receives its schedulers and UCR before it is attached.
        ScreenMembersInjector.injectPresenter(norneZoController, injectNorneZoPresenter(norneZoPresenter));
        ScreenMembersInjector.injectAppSchedulers(norneZoController, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(norneZoController, (UcrDispatcher) this.component.firebaseProvider.get());
        // The theme delegate comes from the application component's provideSchedulerInjector.
        ThemeInjector.injectThemeDelegate(norneZoController, AppComponent.provideSchedulerInjector(this.component));
        NorneZoController norneZoController2 = this.parentComponent;
        String screenName = NorneZoScreens.screenName$ultraav(norneZoController2);
        // Throws NullPointerException when the screen name is null, and the item factory is then
        // not injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(screenName);
        // A new formatter is built from the application context on each call.
        DayTimeFormatter dayTimeFormatter = new DayTimeFormatter(SystemServiceProvider.createContext(this.component.application));
        NorneZoInjector.injectItemFactory(norneZoController, new WhitelistItemFactory(screenName, dayTimeFormatter));
        return norneZoController;
    }

    @Override
    public void inject(Object obj) {
        // ClassCastException for anything that is not a NorneZoController.
        injectNorneZoController((NorneZoController) obj);
    }
}
