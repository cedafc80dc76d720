/*
 * Injects a SplashController for the app launch flow. It builds a LaunchUiDataTransformer
 * presenter, fills that presenter's schedulers and tracking dispatcher, and hands it to the
 * controller. It then sets the controller's own schedulers, dispatcher, theme delegate and
 * deeplink handler. Most values come from the app-wide AppComponent; only the deeplink handler is
 * read from the BlockedActivityComponent host.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.deeplink.DeeplinkInjector;
import app.deeplink.ProductInterface;
import app.deeplink.SplashController;
import app.features.AppInfoRepository;
import app.launch.LaunchUiDataTransformer;
import app.rx.Schedulers2;
import app.safebrowsing.SafeBrowsingBannerState;
import app.screen.ScreenMembersInjector;
import app.injection.ThemeInjector;
import deeplink.DeeplinkHandler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import tracking.source.UcrDispatcher;

public final class AppLaunchFlowInjector implements ProductInterface {
    public final AppComponent component;

    public final BlockedActivityComponent hostComponent;

    public final Provider launchPresenterProvider;

    public AppLaunchFlowInjector(AppComponent component, BlockedActivityComponent hostComponent) {
        this.component = component;
        this.hostComponent = hostComponent;
        // DoubleCheck memoizes, so the object read from this provider is created once per injector
        // instance and shared by every later inject call on it.
        this.launchPresenterProvider = DoubleCheck.provider(ProviderConstants.EIGHTH_KEY);
    }

    private SplashController injectAppLaunchFlowController(SplashController instance) {
        AppComponent component = this.component;

        // The presenter is constructed and then injected through injectAppLaunchPresenter before
        // it is handed to the controller, so the controller never receives a half-filled
        // presenter.
        ScreenMembersInjector.injectPresenter(instance, injectAppLaunchPresenter(new LaunchUiDataTransformer(((AppInfoRepository) component.appVersionStorageProvider.get()), ((SafeBrowsingBannerState) this.launchPresenterProvider.get()))));
        ScreenMembersInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
        DeeplinkInjector.injectDeeplinkHandler(instance, (DeeplinkHandler) hostComponent.deeplinkHandlerProvider.get());
        return instance;
    }

    private LaunchUiDataTransformer injectAppLaunchPresenter(LaunchUiDataTransformer instance) {
        AppComponent component = this.component;

        ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
        return instance;
    }

    @Override
    public final void inject(Object instance) {
        // An argument that is not a SplashController fails here with ClassCastException.
        injectAppLaunchFlowController((app.deeplink.SplashController) instance);
    }
}
