/*
 * Wires a PermissionsScreen. inject builds a SafeBrowsingPermissionsTransformer presenter around a
 * cached PermissionsProvider and gives it schedulers and UCR. It then sets the presenter on the
 * screen with schedulers, UCR and theme delegate. The permissions provider is built once per
 * injector from the app context holder and activity callbacks.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.injection.ThemeInjector;
import app.SwitchingProvider;
import app.rx.Schedulers2;
import app.safebrowsing.PermissionsProvider;
import app.inject2.BaseFactoryContract;
import app.safebrowsing.permissions.PermissionsScreen;
import app.safebrowsing5.SafeBrowsingPermissionsTransformer;
import app.screen.ViewInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

@SuppressWarnings("all") public final class SafeBrowsingPermissionsInjector implements BaseFactoryContract {
  public final Provider permissionsRepositoryProvider;

  public final AppComponent component;

  public SafeBrowsingPermissionsInjector(AppComponent component) {
    this.component = component;
    // DoubleCheck.provider caches its first get(), so every presenter from this injector shares
    // one PermissionsProvider.
    this.permissionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider.create(
        component.appContextHolder,
        component.activityCallbacksProvider));
  }

  private SafeBrowsingPermissionsTransformer injectSafeBrowsingPermissionsPresenter(
      SafeBrowsingPermissionsTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  private PermissionsScreen injectSafeBrowsingPermissionsViewController(
      PermissionsScreen instance) {
    // The presenter is injected before it is set on the screen. A provider value of another type
    // throws ClassCastException.
    ViewInjector.injectPresenter(instance, injectSafeBrowsingPermissionsPresenter(new SafeBrowsingPermissionsTransformer((PermissionsProvider) permissionsRepositoryProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    // The theme delegate comes from AppComponent.provideSchedulerInjector each time, not from a
    // field of this injector.
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    return instance;
  }

  @Override
  public void inject(Object safeBrowsingPermissionsScreen) {
    // Casts to PermissionsScreen and throws ClassCastException for other types.
    injectSafeBrowsingPermissionsViewController((PermissionsScreen) safeBrowsingPermissionsScreen);
  }
}
