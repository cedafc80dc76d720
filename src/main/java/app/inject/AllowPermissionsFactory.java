/*
 * Builds the member injector for an AllowPermissionsViewController, and a provider id fixed at
 * construction picks which injector class is used. The AvActivityComponent constructor sets the id
 * to 1 and the BlockedActivityComponent constructor sets it to 0. The three-argument constructor
 * keeps only the id and the AppComponent; the parent injector is accepted but not stored. create
 * casts the instance and passes it to createFactory, which returns a fresh injector on each call.
 */
package app.inject;

import dagger.android.AndroidInjector;
import app.permissions2.AllowPermissionsViewController;
import permissions.ControllerFactory;
import permissions.ControllerInjector;

public final class AllowPermissionsFactory extends ControllerFactory {
   public int providerId;
   public final AppComponent component;

   public AllowPermissionsFactory(AppComponent component, AvActivityComponent activityComponent) {
      this(component, activityComponent, 1);
   }

   public AllowPermissionsFactory(AppComponent component, BlockedActivityComponent activityComponent) {
      this(component, activityComponent, 0);
   }

   public AllowPermissionsFactory(AppComponent component, AndroidInjector parent, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // Both branches do the same thing. An instance that is not an AllowPermissionsViewController
      // throws ClassCastException here, before createFactory runs.
      switch (this.providerId) {
         case 0:
            instance = (AllowPermissionsViewController)instance;
            return this.createFactory((AllowPermissionsViewController)instance);
         default:
            instance = (AllowPermissionsViewController)instance;
            return this.createFactory((AllowPermissionsViewController)instance);
      }
   }

   public final ControllerInjector createFactory(AllowPermissionsViewController controller) {
      int id = this.providerId;
      AppComponent component = this.component;
      // Id 0 returns AllowPermissionsViewControllerInjector and every other id returns
      // AllowPermissionsViewControllerInjector2. A null controller throws NullPointerException in
      // either branch. The controller is only checked, never handed to the injector, which
      // receives just the component.
      switch (id) {
         case 0:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new AllowPermissionsViewControllerInjector(component);
         default:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new AllowPermissionsViewControllerInjector2(component);
      }
   }
}
