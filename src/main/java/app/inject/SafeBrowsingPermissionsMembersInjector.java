/*
 * Injects a PermissionsScreen. It builds a SafeBrowsingPermissionsTransformer from a memoized
 * permissions provider, gives that presenter schedulers and the UCR dispatcher, and installs it.
 * It then sets the screen's own schedulers, UCR dispatcher and theme delegate. inject casts its
 * argument, so any other type fails with ClassCastException.
 */
package app.inject;

import app.SwitchingProvider;
import app.activity.ScreenInjector;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.safebrowsing.PermissionsProvider;
import app.safebrowsing.permissions.PermissionsScreen;
import app.inject2.BaseFactoryContract;
import app.safebrowsing5.SafeBrowsingPermissionsTransformer;
import app.screen.ViewControllerInjector;
import tracking.source.UcrDispatcher;
import dagger.internal.DoubleCheck;

public final class SafeBrowsingPermissionsMembersInjector implements BaseFactoryContract {
    public final AppComponent component;
    public final javax.inject.Provider permissionHelperProvider;

    public SafeBrowsingPermissionsMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
        // DoubleCheck keeps one permissions object per injector, built on first use from the app
        // context holder and activity callbacks, so every screen injected through this instance
        // shares it.
        this.permissionHelperProvider = DoubleCheck.provider(SwitchingProvider.create(appComponent.appContextHolder, appComponent.activityCallbacksProvider));
    }

    private SafeBrowsingPermissionsTransformer injectSafeBrowsingPermissionsPresenter(SafeBrowsingPermissionsTransformer safeBrowsingPermissionsTransformer) {
        ScreenInjector.injectAppSchedulers(safeBrowsingPermissionsTransformer, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(safeBrowsingPermissionsTransformer, (UcrDispatcher) this.component.firebaseProvider.get());
        return safeBrowsingPermissionsTransformer;
    }

    /**
     * Returns the same screen it received; a new presenter is created on every call.
     */
    private PermissionsScreen injectSafeBrowsingPermissionsViewController(PermissionsScreen permissionsScreen) {
        ViewControllerInjector.injectPresenter(permissionsScreen, injectSafeBrowsingPermissionsPresenter(new SafeBrowsingPermissionsTransformer((PermissionsProvider) this.permissionHelperProvider.get())));
        ViewControllerInjector.injectAppSchedulers(permissionsScreen, (Schedulers2) this.component.appSchedulersProvider.get());
        ViewControllerInjector.injectUcr(permissionsScreen, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(permissionsScreen, AppComponent.provideSchedulerInjector(this.component));
        return permissionsScreen;
    }

    @Override
    public final void inject(Object obj) {
        injectSafeBrowsingPermissionsViewController((PermissionsScreen)obj);
    }
}
