/*
 * Fills an AllowPermissionsViewController from the shared AppComponent. inject casts the instance
 * and hands it to injectAllowPermissionsViewController. That method builds a
 * PermissionsUiTransformer around the PermissionChecker from the component's scanEngineProvider,
 * gives it schedulers and a UcrDispatcher, and sets it as the presenter. It then sets the
 * controller's own schedulers, UcrDispatcher and theme delegate.
 */
package app.inject;

import crypto.PermissionChecker;
import app.permissions2.AllowPermissionsViewController;
import permissions.ControllerInjector;
import app.permissions.PermissionsUiTransformer;
import app.activity.ScreenInjector;
import javax.inject.Provider;
import app.rx.Schedulers2;
import app.injection.ThemeInjector;
import tracking.source.UcrDispatcher;

public final class AllowPermissionsViewControllerInjector implements ControllerInjector {
   public final AppComponent component;

   public AllowPermissionsViewControllerInjector(AppComponent component) {
      this.component = component;
   }

   /**
    * Runs member injection on a presenter that was just built. It returns the same object so the
    * call can be nested directly inside injectPresenter.
    */
   private PermissionsUiTransformer injectAllowPermissionsPresenter(PermissionsUiTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   private AllowPermissionsViewController injectAllowPermissionsViewController(AllowPermissionsViewController controller) {
      Provider permissionCheckerProvider = this.component.scanEngineProvider;
      // The presenter is fully injected before it is passed in, so the controller gets a presenter
      // whose schedulers and UcrDispatcher are already set. A scanEngineProvider value that is not
      // a PermissionChecker fails here with ClassCastException.
      BaseViewInjector.injectPresenter(controller, this.injectAllowPermissionsPresenter(new PermissionsUiTransformer((PermissionChecker)permissionCheckerProvider.get())));
      BaseViewInjector.injectAppSchedulers(controller, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(controller, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(controller, AppComponent.provideSchedulerInjector(this.component));
      return controller;
   }

   @Override
   public final void inject(Object instance) {
      // An instance that is not an AllowPermissionsViewController throws ClassCastException.
      this.injectAllowPermissionsViewController((AllowPermissionsViewController)instance);
   }
}
