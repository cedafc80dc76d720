/*
 * Injects a SettingsViewController. A SettingsButtonTransformer is built from the
 * IgnoredThreatsSource in the component's threatListProvider, gets schedulers and a UcrDispatcher,
 * and becomes the presenter. The controller then receives its own schedulers, UcrDispatcher and
 * theme delegate. The injector holds only the component, so every value comes from the component's
 * providers at injection time.
 */
package app.inject;

import app.activity.ScreenInjector;
import javax.inject.Provider;
import app.rx.Schedulers2;
import app.debugflags.IgnoredThreatsSource;
import settings.SettingsButtonTransformer;
import app.model2.SettingsViewController;
import app.model2.ViewPresenter;
import app.injection.ThemeInjector;
import tracking.source.UcrDispatcher;

public final class SettingsButtonViewControllerInjector implements ViewPresenter {
   public final AppComponent component;

   public SettingsButtonViewControllerInjector(AppComponent component) {
      this.component = component;
   }

   /**
    * Sets the presenter's schedulers and UcrDispatcher and returns it, so it can be nested inside
    * injectPresenter.
    */
   private SettingsButtonTransformer injectSettingsButtonPresenter(SettingsButtonTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   private SettingsViewController injectSettingsButtonViewController(SettingsViewController controller) {
      AppComponent component = this.component;
      Provider ignoredThreatsProvider = component.threatListProvider;
      // A threatListProvider value that is not an IgnoredThreatsSource throws ClassCastException
      // here, before the controller is touched.
      BaseViewInjector.injectPresenter(controller, this.injectSettingsButtonPresenter(new SettingsButtonTransformer((IgnoredThreatsSource)ignoredThreatsProvider.get())));
      BaseViewInjector.injectAppSchedulers(controller, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(controller, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(controller, AppComponent.provideSchedulerInjector(this.component));
      return controller;
   }

   @Override
   public final void inject(Object instance) {
      this.injectSettingsButtonViewController((SettingsViewController)instance);
   }
}
