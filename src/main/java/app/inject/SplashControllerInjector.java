package app.inject;

import app.activity.ScreenInjector;
import app.deeplink.ProductContract;
import app.deeplink.PlaceholderController;
import app.features2.AccessTokenProvider;
import app.features2.AccessTokenRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ScreenMembersInjector;
import app.splash.SplashRefreshTransformer;
import tracking.source.UcrDispatcher;

/**
 * Member injector for PlaceholderController. The presenter's repository provider is wrapped once per
 * injector, so every injection through it asks the same wrapper.
 */
public final class SplashControllerInjector implements ProductContract {
    public final javax.inject.Provider splashPresenterProvider;

    public final AppComponent component;

    public SplashControllerInjector(AppComponent component) {
        this.component = component;
        dagger.internal.InstanceFactory defaultInstance = FallbackProviders.fallbackScheduler;
        AccessTokenProvider sourceProvider = component.accessTokenProvider;
        this.splashPresenterProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(sourceProvider, defaultInstance, 18));
    }

    private PlaceholderController injectSplashController(PlaceholderController splashController) {
        // A new SplashRefreshTransformer is made on each injection. It gets its schedulers and UCR before
        // it is handed to the controller.
        SplashRefreshTransformer injectedSplashPresenter = injectSplashPresenter(new SplashRefreshTransformer((AccessTokenRepository) this.splashPresenterProvider.get()));
        ScreenMembersInjector.injectPresenter(splashController, injectedSplashPresenter);
        AppComponent appComponent = this.component;
        ScreenMembersInjector.injectAppSchedulers(splashController, (Schedulers2) appComponent.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(splashController, (UcrDispatcher) appComponent.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(splashController, AppComponent.provideSchedulerInjector(appComponent));
        return splashController;
    }

    private SplashRefreshTransformer injectSplashPresenter(SplashRefreshTransformer splashPresenter) {
        ScreenInjector.injectAppSchedulers(splashPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(splashPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return splashPresenter;
    }

    @Override
    public void inject(Object obj) {
        // Any object other than a PlaceholderController fails here with ClassCastException.
        injectSplashController((PlaceholderController) obj);
    }
}
