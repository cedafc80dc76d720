/*
 * Chooses the injector for a SettingsScreenController from a provider id: 1 when built with an
 * AvActivityComponent, 0 when built with a BlockedActivityComponent. The parent argument of the
 * three-argument constructor is not kept. create casts its argument and forwards it to
 * createFactory, which builds a new injector on each call.
 */
package app.inject;

import dagger.android.AndroidInjector;
import app.features.SeenFeaturesProvider;
import app.model2.ScreenFactory;
import app.model2.ScreenPresenter;
import app.model2.SettingsScreenController;

public final class ItemFactory extends ScreenFactory {
   public int providerId;
   public final AppComponent component;

   public ItemFactory(AppComponent component, AvActivityComponent activityComponent) {
      this(component, activityComponent, 1);
   }

   public ItemFactory(AppComponent component, BlockedActivityComponent activityComponent) {
      this(component, activityComponent, 0);
   }

   public ItemFactory(AppComponent component, AndroidInjector parent, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // Identical branches; an instance of another type throws ClassCastException before reaching
      // createFactory.
      switch (this.providerId) {
         case 0:
            instance = (SettingsScreenController)instance;
            return this.createFactory((SettingsScreenController)instance);
         default:
            instance = (SettingsScreenController)instance;
            return this.createFactory((SettingsScreenController)instance);
      }
   }

   public final ScreenPresenter createFactory(SettingsScreenController controller) {
      int id = this.providerId;
      AppComponent component = this.component;
      // Id 0 yields SettingsViewControllerInjector and other ids yield
      // SettingsViewMembersInjector. A null controller throws NullPointerException. Besides the
      // component, each injector gets the controller itself and a fresh SeenFeaturesProvider.
      switch (id) {
         case 0:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new SettingsViewControllerInjector(component, new SeenFeaturesProvider(), controller);
         default:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new SettingsViewMembersInjector(component, new SeenFeaturesProvider(), controller);
      }
   }
}
