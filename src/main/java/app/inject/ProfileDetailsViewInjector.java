/*
 * Wires a ProfileDetailsController. A new ProfileTransformer is built from the premium-status and
 * user-account repositories, given schedulers and UCR, and set on the controller with schedulers,
 * UCR and theme delegate. The screen name and items emitter are looked up twice from the
 * controller kept at construction. Each pair builds its own ProfileMenuFactory: one is set as the
 * item factory and one feeds the profile adapter. Each inject call builds everything anew.
 */
package app.inject;

import account.profile.EventBinding;
import account.profile.ItemsInjector;
import account.profile.ProfileDetailsController;
import account.profile.ProfileDetailsModule;
import app.activity.ScreenInjector;
import app.features.UserAccountRepository;
import app.features2.PremiumStatusRepository;
import app.injection.ThemeInjector;
import app.profile.ProfileTransformer;
import app.profilemenu.ProfileMenuFactory;
import app.rx.Schedulers2;
import app.screen.ViewInjector;
import adapter.ItemAdapter;
import dagger.internal.Preconditions;
import com.jakewharton.rxrelay3.Relay;
import tracking.source.UcrDispatcher;

@SuppressWarnings("all") public final class ProfileDetailsViewInjector implements EventBinding {
  /**
   * The controller given to the constructor. All ProfileDetailsModule lookups use it, whichever
   * instance inject receives.
   */
  public final ProfileDetailsController viewFactory;

  public final AppComponent component;

  public ProfileDetailsViewInjector(AppComponent component, ProfileDetailsController viewFactory) {
    this.component = component;
    this.viewFactory = viewFactory;
  }

  private ProfileDetailsController injectProfileDetailsViewController(
      ProfileDetailsController instance) {
    // Each of the two repository values is cast to its expected type, and a mismatch throws
    // ClassCastException. The presenter gets schedulers and UCR before the view receives it.
    ViewInjector.injectPresenter(instance, injectUltraAvProfilePresenter(new ProfileTransformer(
        (PremiumStatusRepository) this.component.protectionStateProvider.get(),
        (UserAccountRepository) this.component.protectionStatusProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    // Each ProfileDetailsModule result passes through Preconditions.j before use, and a new lookup should
    // keep that pairing.
    String screenName = ProfileDetailsModule.provideScreenName(viewFactory);
    Preconditions.checkNotNullFromProvides(screenName);
    Relay itemsFactoryEmitter = ProfileDetailsModule.provideItemsFactoryEmitter(viewFactory);
    Preconditions.checkNotNullFromProvides(itemsFactoryEmitter);
    ItemsInjector.injectItemsFactory(instance, new ProfileMenuFactory(screenName, itemsFactoryEmitter));
    // A second lookup, so the adapter's ProfileMenuFactory is a different object from the item
    // factory set above.
    String adapterScreenName = ProfileDetailsModule.provideScreenName(viewFactory);
    Preconditions.checkNotNullFromProvides(adapterScreenName);
    Relay adapterItemsFactoryEmitter = ProfileDetailsModule.provideItemsFactoryEmitter(viewFactory);
    Preconditions.checkNotNullFromProvides(adapterItemsFactoryEmitter);
    ItemAdapter profileAdapter = ProfileDetailsModule.provideAdapter(new ProfileMenuFactory(adapterScreenName, adapterItemsFactoryEmitter));
    // A null adapter from provideAdapter throws NullPointerException, and then the profile adapter
    // is never set.
    Preconditions.checkNotNullFromProvides(profileAdapter);
    ItemsInjector.injectProfileAdapter(instance, profileAdapter);
    return instance;
  }

  /**
   * Sets schedulers and UCR and hands back the same presenter for injectPresenter.
   */
  private ProfileTransformer injectUltraAvProfilePresenter(ProfileTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  @Override
  public void inject(Object profileDetailsController) {
    // A ClassCastException results for arguments of any other type.
    injectProfileDetailsViewController((ProfileDetailsController) profileDetailsController);
  }
}
