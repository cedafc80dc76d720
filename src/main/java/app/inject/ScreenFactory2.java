/*
 * Chooses the injector for a DialogController from a provider id: 1 from the AvActivityComponent
 * constructor and 0 from the BlockedActivityComponent constructor. The three-argument constructor
 * drops its parent argument. create casts and forwards to createFactory, which returns a new
 * injector each time.
 */
package app.inject;

import app.dialog.DialogController;
import dialog.DialogControllerInjector;
import dialog.DialogFactory;
import dagger.android.AndroidInjector;

public final class ScreenFactory2 extends DialogFactory {
   public int providerId;
   public final AppComponent component;

   public ScreenFactory2(AppComponent component, AvActivityComponent activityComponent) {
      this(component, activityComponent, 1);
   }

   public ScreenFactory2(AppComponent component, BlockedActivityComponent activityComponent) {
      this(component, activityComponent, 0);
   }

   public ScreenFactory2(AppComponent component, AndroidInjector parent, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // Both cases behave the same; a non-DialogController instance throws ClassCastException
      // before createFactory.
      switch (this.providerId) {
         case 0:
            instance = (DialogController)instance;
            return this.createFactory((DialogController)instance);
         default:
            instance = (DialogController)instance;
            return this.createFactory((DialogController)instance);
      }
   }

   public final DialogControllerInjector createFactory(DialogController controller) {
      int id = this.providerId;
      AppComponent component = this.component;
      // Id 0 returns DialogViewControllerInjector and other ids return
      // DialogViewControllerMembersInjector. A null controller throws NullPointerException, and
      // only the component reaches the injector.
      switch (id) {
         case 0:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new DialogViewControllerInjector(component);
         default:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new DialogViewControllerMembersInjector(component);
      }
   }
}
