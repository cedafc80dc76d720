/*
 * Fills the dependencies of an AllowPermissionsViewController whenever inject is called with one.
 * The view's presenter is a fresh PermissionsUiTransformer built from the component's
 * scanEngineProvider. It gets its schedulers and UcrDispatcher before it is handed to the view.
 * The view then receives the same two services and a theme delegate.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.permissions.PermissionsUiTransformer;
import app.permissions2.AllowPermissionsViewController;
import app.permissions2.AllowPermissionsMembersInjector;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ViewInjector;
import crypto.PermissionChecker;
import tracking.source.UcrDispatcher;

/**
 * Wires an AllowPermissionsViewController with a presenter built around the component's permission
 * checker, plus schedulers, UCR dispatcher and theme delegate.
 */
public final class AllowPermissionsViewControllerInjector2 implements AllowPermissionsMembersInjector {
  public final AppComponent component;

  public AllowPermissionsViewControllerInjector2(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    injectAllowPermissionsViewController((AllowPermissionsViewController) instance);
  }

  /**
   * Presenter fields are set through ScreenInjector, while the view's are set through
   * ViewInjector. Each call asks the component providers again, so whether presenter and view
   * share one scheduler or dispatcher object depends on those providers.
   */
  private PermissionsUiTransformer injectAllowPermissionsPresenter(PermissionsUiTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }

  /**
   * The presenter is completed inside the argument expression, so injectPresenter only ever
   * receives an already-injected presenter. A non-AllowPermissionsViewController passed to inject
   * fails at the cast first.
   */
  private AllowPermissionsViewController injectAllowPermissionsViewController(AllowPermissionsViewController instance) {
    ViewInjector.injectPresenter(instance, injectAllowPermissionsPresenter(new PermissionsUiTransformer((PermissionChecker) component.scanEngineProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
    return instance;
  }
}
