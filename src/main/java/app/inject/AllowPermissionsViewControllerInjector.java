package app.inject;

import crypto.PermissionChecker;
import app.permissions2.AllowPermissionsController;
import permissions.ControllerInjector;
import app.permissions.PermissionsUiTransformer;
import app.activity.ScreenInjector;
import javax.inject.Provider;
import app.rx.Schedulers2;
import screen.BaseViewInjector;
import app.injection.ThemeInjector;
import tracking.source.UcrDispatcher;

/**
 * Holds no providers of its own. Every injection reads the app component's providers directly.
 */
public final class AllowPermissionsViewControllerInjector implements ControllerInjector {
   public final AppComponent component;

   public AllowPermissionsViewControllerInjector(AppComponent component) {
      this.component = component;
   }

   private PermissionsUiTransformer injectAllowPermissionsPresenter(PermissionsUiTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   /**
    * scanSettingsProvider is the source of the PermissionChecker. The presenter is fully injected
    * before the controller, which then gets schedulers, UCR and theme.
    */
   private AllowPermissionsController injectAllowPermissionsViewController(AllowPermissionsController controller) {
      Provider permissionCheckerProvider = this.component.scanSettingsProvider;
      BaseViewInjector.injectPresenter(controller, this.injectAllowPermissionsPresenter(new PermissionsUiTransformer((PermissionChecker)permissionCheckerProvider.get())));
      BaseViewInjector.injectAppSchedulers(controller, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(controller, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(controller, AppComponent.provideThemeDelegate(this.component));
      return controller;
   }

   @Override
   public final void injectMembers(Object instance) {
      // An instance that is not an AllowPermissionsController throws ClassCastException.
      this.injectAllowPermissionsViewController((AllowPermissionsController)instance);
   }
}
