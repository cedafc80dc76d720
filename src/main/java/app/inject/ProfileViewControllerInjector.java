/*
 * Injects a ProfileController. A ProfileTransformer presenter is built from two component
 * repositories and given schedulers and the UcrDispatcher. The view then gets the same base
 * services, a theme delegate, a menu items factory and an adapter. Both the items factory and the
 * adapter come from the screen name and items relay that ProfileModule derives from the view held
 * by this injector.
 */
package app.inject;

import adapter.ItemAdapter;
import app.activity.ScreenInjector;
import app.features.UserAccountRepository;
import app.features2.PremiumStatusRepository;
import app.injection.ThemeInjector;
import app.profile.ProfileTransformer;
import app.profilemenu.ProfileController;
import app.profilemenu.ProfileInjector;
import app.inject2.BaseFactoryContract;
import app.profilemenu.ProfileMenuFactory;
import app.profilemenu.ProfileModule;
import app.rx.Schedulers2;
import app.screen.ViewInjector;
import dagger.internal.Preconditions;
import com.jakewharton.rxrelay3.Relay;
import tracking.source.UcrDispatcher;

public final class ProfileViewControllerInjector implements BaseFactoryContract {
  public final AppComponent component;

  /**
   * Source of the screen name and items relay on every inject. The instance argument to inject is
   * used only as the injection target.
   */
  public final ProfileController view;

  public ProfileViewControllerInjector(AppComponent component, ProfileController view) {
    this.component = component;
    this.view = view;
  }

  @Override
  public void inject(Object instance) {
    injectProfileViewController((ProfileController) instance);
  }

  /**
   * Returns its argument so the presenter can be injected inline, inside the injectPresenter call.
   */
  private ProfileTransformer injectUltraAvProfilePresenter(ProfileTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }

  private ProfileController injectProfileViewController(ProfileController instance) {
    ViewInjector.injectPresenter(instance, injectUltraAvProfilePresenter(new ProfileTransformer((PremiumStatusRepository) component.protectionStateProvider.get(), (UserAccountRepository) component.protectionStatusProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
    // The screen name and relay are requested twice, once for the items factory and once for the
    // adapter. The adapter therefore wraps its own ProfileMenuFactory rather than the one injected
    // just above. Any null from ProfileModule stops injection with NullPointerException.
    String screenName = ProfileModule.provideScreenName(view);
    Preconditions.checkNotNullFromProvides(screenName);
    Relay itemsEmitter = ProfileModule.provideItemsFactoryEmitter(view);
    Preconditions.checkNotNullFromProvides(itemsEmitter);
    ProfileInjector.injectItemsFactory(instance, new ProfileMenuFactory(screenName, itemsEmitter));
    String adapterScreenName = ProfileModule.provideScreenName(view);
    Preconditions.checkNotNullFromProvides(adapterScreenName);
    Relay adapterItemsEmitter = ProfileModule.provideItemsFactoryEmitter(view);
    Preconditions.checkNotNullFromProvides(adapterItemsEmitter);
    ItemAdapter adapter = ProfileModule.provideAdapter(new ProfileMenuFactory(adapterScreenName, adapterItemsEmitter));
    Preconditions.checkNotNullFromProvides(adapter);
    ProfileInjector.injectProfileAdapter(instance, adapter);
    return instance;
  }
}
