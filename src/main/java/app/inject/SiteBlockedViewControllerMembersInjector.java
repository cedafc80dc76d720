/*
 * Wires a SiteBlockedScreen. Construction nests three whitelist factories over the component's
 * statusProvider and the app schedulers and keeps one cached provider for the resulting
 * WhitelistRepository. Each inject call casts its argument, sets a new GarlaBexTransformer over
 * that repository as presenter, and then sets schedulers, Ucr, theme delegate, a DeepLinkProvider
 * and an ActivityTracker. SiteBlockedViewControllerFactory uses this class when switchId is 0.
 */
package app.inject;

import app.activity.ActivityTracker;
import app.activity.ScreenInjector;
import app.blockedurl.DeepLinkProvider;
import app.di.ProviderFactory;
import app.inject2.BaseFactoryContract;
import app.inject2.FieldInjector;
import app.inject2.SiteBlockedScreen;
import app.injection.ThemeInjector;
import app.safebrowsing.WhitelistRepository;
import app.safebrowsing2.WhitelistDaoFactory;
import app.safebrowsing2.WhitelistDaoFactory2;
import app.safebrowsing2.WhitelistRoomDaoFactory;
import app.screen.ViewInjector;
import app.garlabex.GarlaBexTransformer;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class SiteBlockedViewControllerMembersInjector implements BaseFactoryContract {

    public final AppComponent component;

    /**
     * Each injection reads it; because DoubleCheck wraps it, every screen injected by one instance
     * of this class gets the same WhitelistRepository.
     */
    public final Provider sitePresenterProvider;

    public SiteBlockedViewControllerMembersInjector(AppComponent component) {
        this.component = component;
        // The DAO and the repository layers are each wrapped by DoubleCheck.provide.
        // whitelistProvider stays local because only sitePresenterProvider is read later.
        Provider whitelistProvider = DoubleCheck.provider(WhitelistDaoFactory.create(
                WhitelistDaoFactory2.create(
                        DoubleCheck.provider(WhitelistRoomDaoFactory.create(
                                component.statusProvider)),
                        component.appSchedulersProvider)));
        sitePresenterProvider = DoubleCheck.provider(new ProviderFactory(whitelistProvider, 14));
    }

    @Override
    public final void inject(Object instance) {
        // An argument that is not a SiteBlockedScreen throws ClassCastException.
        injectSiteBlockedViewController((SiteBlockedScreen) instance);
    }

    private SiteBlockedScreen injectSiteBlockedViewController(SiteBlockedScreen instance) {
        // A new GarlaBexTransformer is built per injection. It gets schedulers and Ucr before the
        // screen receives it.
        ViewInjector.injectPresenter(instance,
                injectSiteBlockedPresenter(
                        new GarlaBexTransformer(
                                (WhitelistRepository) sitePresenterProvider.get())));
        // Fetched fresh from the component on each call; nothing of them is kept here.
        ViewInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) this.component.appSchedulersProvider.get());
        ViewInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        ThemeInjector.injectThemeDelegate(instance,
                AppComponent.provideSchedulerInjector(this.component));
        // The casts expect a DeepLinkProvider and an ActivityTracker; a mismatch throws
        // ClassCastException with the presenter and earlier fields already on the screen.
        FieldInjector.injectDeepLinkProvider(instance,
                (DeepLinkProvider) this.component.notificationFactory.get());
        FieldInjector.injectAppForegroundHandler(instance,
                (ActivityTracker) this.component.activityCallbacksProvider.get());
        return instance;
    }

    private GarlaBexTransformer injectSiteBlockedPresenter(GarlaBexTransformer instance) {
        // Runs only on the transformer just built above and returns it unchanged so the call can
        // be nested.
        ScreenInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        return instance;
    }
}
