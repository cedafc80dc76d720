/*
 * Picks the injector for an UpdateFragment using a provider id. The AvActivityComponent
 * constructor stores 1 and the BlockedActivityComponent constructor stores 0; the parent passed to
 * the three-argument constructor is discarded. create casts the instance and forwards it to
 * createFactory. Each call builds a new injector, so its cached providers are not shared between
 * calls.
 */
package app.inject;

import dagger.android.AndroidInjector;
import app.update.AppUpdateFactory;
import app.update.AppUpdateFactoryExt;
import app.update.UpdateFragment;

public final class AppVersionUpdateFactory extends AppUpdateFactory {
   public int providerId;
   public final AppComponent component;

   public AppVersionUpdateFactory(AppComponent component, AvActivityComponent activityComponent) {
      this(component, activityComponent, 1);
   }

   public AppVersionUpdateFactory(AppComponent component, BlockedActivityComponent activityComponent) {
      this(component, activityComponent, 0);
   }

   public AppVersionUpdateFactory(AppComponent component, AndroidInjector parent, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // Both cases cast the same way; a wrong instance type throws ClassCastException before
      // createFactory is reached.
      switch (this.providerId) {
         case 0:
            instance = (UpdateFragment)instance;
            return this.createFactory((UpdateFragment)instance);
         default:
            instance = (UpdateFragment)instance;
            return this.createFactory((UpdateFragment)instance);
      }
   }

   public final AppUpdateFactoryExt createFactory(UpdateFragment fragment) {
      int id = this.providerId;
      AppComponent component = this.component;
      // Id 0 gives AppVersionUpdateInjector and any other id gives
      // AppVersionUpdateDelegateInjector. A null fragment throws NullPointerException in both
      // branches.
      switch (id) {
         case 0:
            if (fragment == null) {
               throw new NullPointerException();
            }

            return new AppVersionUpdateInjector(component);
         default:
            if (fragment == null) {
               throw new NullPointerException();
            }

            return new AppVersionUpdateDelegateInjector(component);
      }
   }
}
