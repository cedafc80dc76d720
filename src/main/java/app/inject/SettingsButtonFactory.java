/*
 * Chooses the injector for a SettingsViewController from a provider id. The id is 1 when built
 * with an AvActivityComponent and 0 when built with a BlockedActivityComponent; the parent given
 * to the three-argument constructor is not retained. create casts and delegates to createFactory,
 * which creates a fresh injector each time.
 */
package app.inject;

import dagger.android.AndroidInjector;
import app.model2.SettingsViewController;
import app.model2.ViewFactory;
import app.model2.ViewPresenter;

public final class SettingsButtonFactory extends ViewFactory {
   public int providerId;
   public final AppComponent component;

   public SettingsButtonFactory(AppComponent component, AvActivityComponent activityComponent) {
      this(component, activityComponent, 1);
   }

   public SettingsButtonFactory(AppComponent component, BlockedActivityComponent activityComponent) {
      this(component, activityComponent, 0);
   }

   public SettingsButtonFactory(AppComponent component, AndroidInjector parent, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // Both branches cast identically; another type throws ClassCastException here.
      switch (this.providerId) {
         case 0:
            instance = (SettingsViewController)instance;
            return this.createFactory((SettingsViewController)instance);
         default:
            instance = (SettingsViewController)instance;
            return this.createFactory((SettingsViewController)instance);
      }
   }

   public final ViewPresenter createFactory(SettingsViewController controller) {
      int id = this.providerId;
      AppComponent component = this.component;
      // Id 0 gives SettingsButtonViewControllerInjector and any other id gives
      // SettingsButtonViewInjector. A null controller throws NullPointerException before either is
      // built.
      switch (id) {
         case 0:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new SettingsButtonViewControllerInjector(component);
         default:
            if (controller == null) {
               throw new NullPointerException();
            }

            return new SettingsButtonViewInjector(component);
      }
   }
}
