/*
 * Chooses the injector for a ProfileController from a provider id: 1 from the AvActivityComponent
 * constructor, 0 from the BlockedActivityComponent one. The parent injector passed to the
 * three-argument constructor is not stored. create casts and forwards to createFactory, which
 * builds a fresh injector on every call.
 */
package app.inject;

import dagger.android.AndroidInjector;
import app.profilemenu.ProfileController;
import app.inject2.BaseFactory;
import app.inject2.BaseFactoryContract;

public final class ViewHolderFactory extends BaseFactory {
   public int providerId;
   public final AppComponent component;

   public ViewHolderFactory(AppComponent component, AvActivityComponent activityComponent) {
      this(component, activityComponent, 1);
   }

   public ViewHolderFactory(AppComponent component, BlockedActivityComponent activityComponent) {
      this(component, activityComponent, 0);
   }

   public ViewHolderFactory(AppComponent component, AndroidInjector parent, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // The branches are the same; an instance that is not a ProfileController throws
      // ClassCastException.
      switch (this.providerId) {
         case 0:
            instance = (ProfileController)instance;
            return this.createFactory((ProfileController)instance);
         default:
            instance = (ProfileController)instance;
            return this.createFactory((ProfileController)instance);
      }
   }

   public final BaseFactoryContract createFactory(ProfileController controller) {
      int id = this.providerId;
      AppComponent component = this.component;
      // Id 0 returns ProfileViewControllerInjector and other ids return
      // ProfileViewMembersInjector. A null controller throws NullPointerException, and otherwise
      // the controller itself is passed to the injector along with the component.
      switch (id) {
         case 0:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new ProfileViewControllerInjector(component, controller);
         default:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new ProfileViewMembersInjector(component, controller);
      }
   }
}
