/*
 * Fills the dependencies of a SplashController when inject is called with one. inject casts its
 * argument and runs injectAppLaunchFlowController. That method first builds a
 * LaunchUiDataTransformer from the app component's version-storage provider and this class's own
 * banner-state provider, gives it schedulers and the UCR dispatcher, and installs it as the
 * presenter. The controller then receives schedulers, the UCR dispatcher, a theme delegate and the
 * deeplink handler held by the parent activity component.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.deeplink.DeeplinkInjector;
import app.deeplink.ProductInterface;
import app.deeplink.SplashController;
import app.features.AppInfoRepository;
import app.injection.ThemeInjector;
import app.launch.LaunchUiDataTransformer;
import app.rx.Schedulers2;
import app.safebrowsing.SafeBrowsingBannerState;
import app.screen.ViewControllerInjector;
import deeplink.DeeplinkHandler;
import tracking.source.UcrDispatcher;
import dagger.internal.DoubleCheck;

public final class AppLaunchMembersInjector implements ProductInterface {
    public final AppComponent component;
    public final AvActivityComponent parent;
    public final javax.inject.Provider safeBrowsingSettingsProvider;

    public AppLaunchMembersInjector(AppComponent appComponent, AvActivityComponent avActivityComponent) {
        this.component = appComponent;
        this.parent = avActivityComponent;
        // DoubleCheck memoizes the banner state, so every controller injected through this
        // instance shares one object, built on the first get.
        this.safeBrowsingSettingsProvider = DoubleCheck.provider(ProviderConstants.EIGHTH_KEY);
    }

    private SplashController injectAppLaunchFlowController(SplashController splashController) {
        SplashController splashController2 = splashController;
        ViewControllerInjector.injectPresenter(splashController2, injectAppLaunchPresenter(new LaunchUiDataTransformer((AppInfoRepository) this.component.appVersionStorageProvider.get(), (SafeBrowsingBannerState) this.safeBrowsingSettingsProvider.get())));
        ViewControllerInjector.injectAppSchedulers(splashController2, (Schedulers2) this.component.appSchedulersProvider.get());
        ViewControllerInjector.injectUcr(splashController2, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(splashController, AppComponent.provideSchedulerInjector(this.component));
        DeeplinkInjector.injectDeeplinkHandler(splashController, (DeeplinkHandler) this.parent.deeplinkHandlerProvider.get());
        return splashController2;
    }

    private LaunchUiDataTransformer injectAppLaunchPresenter(LaunchUiDataTransformer launchUiDataTransformer) {
        ScreenInjector.injectAppSchedulers(launchUiDataTransformer, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(launchUiDataTransformer, (UcrDispatcher) this.component.firebaseProvider.get());
        return launchUiDataTransformer;
    }

    @Override
    public final void inject(Object splashController) {
        // An argument that is not a SplashController fails here with ClassCastException.
        injectAppLaunchFlowController((SplashController) splashController);
    }
}
