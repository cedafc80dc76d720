/*
 * Injects a PlaceholderController with a SplashRefreshTransformer presenter built over an access
 * token repository. The presenter gets schedulers and the UCR dispatcher before it is installed.
 * After that, the controller's schedulers, UCR dispatcher and theme delegate are set.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.deeplink.PlaceholderController;
import app.deeplink.ProductContract;
import app.features2.AccessTokenRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ViewControllerInjector;
import app.splash.SplashRefreshTransformer;
import tracking.source.UcrDispatcher;
import dagger.internal.DoubleCheck;

public final class SplashControllerMembersInjector implements ProductContract {
    public final AppComponent component;
    public final javax.inject.Provider presenterProvider;

    public SplashControllerMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
        // Memoized per injector: the access token repository is built once from the app
        // component's access token provider and reused by each presenter this injector creates.
        this.presenterProvider = DoubleCheck.provider(new ModuleFactory(appComponent.accessTokenProvider, FallbackProviders.fallbackScheduler, 18));
    }

    /**
     * inject casts to PlaceholderController, so any other argument fails with ClassCastException;
     * the same controller is returned.
     */
    private PlaceholderController injectSplashController(PlaceholderController placeholderController) {
        ViewControllerInjector.injectPresenter(placeholderController, this.injectSplashPresenter(new SplashRefreshTransformer((AccessTokenRepository) this.presenterProvider.get())));
        ViewControllerInjector.injectAppSchedulers(placeholderController, (Schedulers2) this.component.appSchedulersProvider.get());
        ViewControllerInjector.injectUcr(placeholderController, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(placeholderController, AppComponent.provideSchedulerInjector(this.component));
        return placeholderController;
    }

    private SplashRefreshTransformer injectSplashPresenter(SplashRefreshTransformer splashRefreshTransformer) {
        ScreenInjector.injectAppSchedulers(splashRefreshTransformer, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(splashRefreshTransformer, (UcrDispatcher) this.component.firebaseProvider.get());
        return splashRefreshTransformer;
    }

    @Override
    public final void inject(Object obj) {
        injectSplashController((PlaceholderController)obj);
    }
}
