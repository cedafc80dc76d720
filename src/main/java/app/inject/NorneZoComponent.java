/*
 * Builds the presenter and item factory for a NorneZoController in the AvActivity graph. The
 * constructor wires cached providers for permissions, the whitelist data chain, the safe-browsing
 * toggle and the settings. inject() casts its argument, creates a new NorneZoViewModel from those
 * providers, and fills both it and the controller from the application component. It then adds a
 * WhitelistItemFactory named after the controller given to the constructor.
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
 * Trusted-websites injector for the AvActivity component, built by NorneZoBuilderFactory
 * for any id other than 0. Its providers belong to this instance alone.
 */
public final class NorneZoComponent implements BaseFactoryContract {
    public final AppComponent component;

    /**
     * The controller passed at build time. The item factory takes its screen name from this
     * controller, not from the object later injected.
     */
    public final NorneZoController parentComponent;

    public final javax.inject.Provider permissionsProvider;

    public final javax.inject.Provider safeBrowsingSettingsProvider;

    public final javax.inject.Provider safeBrowsingToggleProvider;

    public final javax.inject.Provider whitelistRepositoryProvider;

    public NorneZoComponent(AppComponent component, NorneZoController parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;
        // DoubleCheck gives every injection through this instance the same permissions object. The
        // settings provider below also depends on it.
        this.permissionsProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider.create(component.appContextHolder, component.activityCallbacksProvider));
        // The Room DAO factory over statusProvider is cached first. It is then combined with the
        // schedulers in two factory layers and cached again as the DAO that the repository reads.
        javax.inject.Provider whitelistDaoProvider = dagger.internal.DoubleCheck.provider(WhitelistDaoFactory.create(WhitelistDaoFactory2.create(dagger.internal.DoubleCheck.provider(WhitelistRoomDaoFactory.create(component.statusProvider)), component.appSchedulersProvider)));
        // Built on the DAO provider above and cached again with DoubleCheck.
        this.whitelistRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(whitelistDaoProvider, 14));
        this.safeBrowsingToggleProvider = dagger.internal.DoubleCheck.provider(Factories.PRIMARY);
        // Assigned last because it takes the toggle and permissions providers set above. Reversing
        // the order would hand it null.
        this.safeBrowsingSettingsProvider = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(component.keyValueStorageProvider, this.safeBrowsingToggleProvider, this.permissionsProvider));
    }

    /**
     * Gives the presenter schedulers and UCR from the application component before it reaches the
     * controller.
     */
    private NorneZoViewModel injectNorneZoPresenter(NorneZoViewModel norneZoPresenter) {
        ScreenInjector.injectAppSchedulers(norneZoPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(norneZoPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return norneZoPresenter;
    }

    /**
     * Steps run in this order: build the view model from the four cached providers, inject it, and
     * attach it as the controller's presenter. Then inject schedulers, UCR and the theme delegate,
     * and finally the item factory. The view model is new on each call, while its dependencies are
     * reused.
     */
    private NorneZoController injectNorneZoController(NorneZoController norneZoController) {
        PermissionsProvider permissionsProvider2 = (PermissionsProvider) this.permissionsProvider.get();
        WhitelistRepository whitelistRepository = (WhitelistRepository) this.whitelistRepositoryProvider.get();
        SafeBrowsingSettings safeBrowsingSettings = (SafeBrowsingSettings) this.safeBrowsingSettingsProvider.get();
        SafeBrowsingToggle safeBrowsingToggle = (SafeBrowsingToggle) this.safeBrowsingToggleProvider.get();
        NorneZoViewModel norneZoPresenter = new NorneZoViewModel(permissionsProvider2, whitelistRepository, safeBrowsingSettings, safeBrowsingToggle);
        ScreenMembersInjector.injectPresenter(norneZoController, injectNorneZoPresenter(norneZoPresenter));
        ScreenMembersInjector.injectAppSchedulers(norneZoController, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(norneZoController, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(norneZoController, AppComponent.provideSchedulerInjector(this.component));
        NorneZoController norneZoController2 = this.parentComponent;
        String screenName = NorneZoScreens.screenName$ultraav(norneZoController2);
        // A null screen name stops injection with NullPointerException before the item factory is
        // created.
        dagger.internal.Preconditions.checkNotNullFromProvides(screenName);
        // A new formatter is made from the application context on every injection.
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
