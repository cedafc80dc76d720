/*
 * Completes a SettingsViewController by building a SettingsButtonTransformer presenter from the
 * component's threatListProvider and injecting its schedulers and UcrDispatcher. It then gives the
 * view the presenter, the same two services and a theme delegate. The only state kept is the
 * component, so every inject call builds a new presenter.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.debugflags.IgnoredThreatsSource;
import app.injection.ThemeInjector;
import app.model2.SettingsViewController;
import app.model2.ViewPresenter;
import app.rx.Schedulers2;
import app.screen.ViewInjector;
import settings.SettingsButtonTransformer;
import tracking.source.UcrDispatcher;

public final class SettingsButtonViewInjector implements ViewPresenter {
  public final AppComponent component;

  public SettingsButtonViewInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    injectSettingsButtonViewController((SettingsViewController) instance);
  }

  /**
   * Presenter setup goes through ScreenInjector and returns the same instance, so it can serve
   * inline as the injectPresenter argument.
   */
  private SettingsButtonTransformer injectSettingsButtonPresenter(SettingsButtonTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }

  private SettingsViewController injectSettingsButtonViewController(SettingsViewController instance) {
    ViewInjector.injectPresenter(instance, injectSettingsButtonPresenter(new SettingsButtonTransformer((IgnoredThreatsSource) component.threatListProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
    return instance;
  }
}
