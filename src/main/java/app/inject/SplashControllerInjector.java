package app.inject;

import app.activity.ScreenInjector;
import app.android.platform.SourceProvider;
import app.deeplink.ProductContract;
import app.deeplink.SplashController;
import app.features2.AccessTokenProvider;
import app.features2.AccessTokenRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ScreenMembersInjector;
import app.splash.SplashPresenter;
import tracking.source.UcrDispatcher;

/**
 * Member injector for SplashController. The presenter's repository provider is wrapped once per
 * injector, so every injection through it asks the same wrapper.
 */
public final class SplashControllerInjector implements ProductContract {
    public final javax.inject.Provider splashPresenterProvider;

    public final AppComponent component;

    public SplashControllerInjector(AppComponent component) {
        this.component = component;
        dagger.internal.InstanceFactory defaultInstance = ModuleInstances.DEFAULT;
        AccessTokenProvider sourceProvider = component.sessionStore;
        this.splashPresenterProvider = dagger.internal.DoubleCheck.of(new SourceProvider(sourceProvider, defaultInstance, 18));
    }

    private SplashController injectSplashController(SplashController splashController) {
        // A new SplashPresenter is made on each injection. It gets its schedulers and UCR before
        // it is handed to the controller.
        SplashPresenter injectedSplashPresenter = injectSplashPresenter(new SplashPresenter((AccessTokenRepository) this.splashPresenterProvider.get()));
        ScreenMembersInjector.injectPresenter(splashController, injectedSplashPresenter);
        AppComponent appComponent = this.component;
        ScreenMembersInjector.injectAppSchedulers(splashController, (Schedulers2) appComponent.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(splashController, (UcrDispatcher) appComponent.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(splashController, AppComponent.provideSchedulerInjector(appComponent));
        return splashController;
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter splashPresenter) {
        ScreenInjector.injectAppSchedulers(splashPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(splashPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return splashPresenter;
    }

    @Override
    public void injectMembers(Object obj) {
        // Any object other than a SplashController fails here with ClassCastException.
        injectSplashController((SplashController) obj);
    }
}
