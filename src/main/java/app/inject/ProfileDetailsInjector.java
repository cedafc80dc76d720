/*
 * Wires a ProfileDetailsController. inject builds a ProfileTransformer presenter from the
 * premium-status and user-account repositories and gives it schedulers and UCR. It sets that
 * presenter on the controller with schedulers, UCR and theme delegate. It then builds two separate
 * ProfileMenuFactory objects from the screen name and items emitter that ProfileDetailsModule
 * derives from the controller held at construction. One factory is stored directly and the other
 * is wrapped in an adapter. Nothing is cached between inject calls.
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

@SuppressWarnings("all") public final class ProfileDetailsInjector implements EventBinding {
  /**
   * Source for the screen-name and emitter lookups. inject reads these from this field, not from
   * the instance it is given.
   */
  public final ProfileDetailsController viewFactory;

  public final AppComponent component;

  public ProfileDetailsInjector(AppComponent component, ProfileDetailsController viewFactory) {
    this.component = component;
    this.viewFactory = viewFactory;
  }

  private ProfileDetailsController injectProfileDetailsViewController(
      ProfileDetailsController instance) {
    // protectionStateProvider's value is cast to PremiumStatusRepository and
    // protectionStatusProvider's to UserAccountRepository. A value of a different type throws
    // ClassCastException.
    ViewInjector.injectPresenter(instance, injectUltraAvProfilePresenter(new ProfileTransformer(
        (PremiumStatusRepository) this.component.protectionStateProvider.get(),
        (UserAccountRepository) this.component.protectionStatusProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    // Every value from ProfileDetailsModule goes through Preconditions.j before it is used, and a new lookup
    // should keep that pairing.
    String screenName = ProfileDetailsModule.provideScreenName(viewFactory);
    Preconditions.checkNotNullFromProvides(screenName);
    Relay itemsFactoryEmitter = ProfileDetailsModule.provideItemsFactoryEmitter(viewFactory);
    Preconditions.checkNotNullFromProvides(itemsFactoryEmitter);
    ItemsInjector.injectItemsFactory(instance, new ProfileMenuFactory(screenName, itemsFactoryEmitter));
    // Looked up a second time so the adapter gets its own ProfileMenuFactory rather than the one
    // injected above.
    String adapterScreenName = ProfileDetailsModule.provideScreenName(viewFactory);
    Preconditions.checkNotNullFromProvides(adapterScreenName);
    Relay adapterItemsFactoryEmitter = ProfileDetailsModule.provideItemsFactoryEmitter(viewFactory);
    Preconditions.checkNotNullFromProvides(adapterItemsFactoryEmitter);
    ItemAdapter profileAdapter = ProfileDetailsModule.provideAdapter(new ProfileMenuFactory(adapterScreenName, adapterItemsFactoryEmitter));
    // A null adapter throws NullPointerException before the controller receives it.
    Preconditions.checkNotNullFromProvides(profileAdapter);
    ItemsInjector.injectProfileAdapter(instance, profileAdapter);
    return instance;
  }

  /**
   * Returns its argument after setting schedulers and UCR, so the call nests inside
   * injectPresenter.
   */
  private ProfileTransformer injectUltraAvProfilePresenter(ProfileTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  @Override
  public void inject(Object profileDetailsController) {
    // Any argument that is not a ProfileDetailsController fails with ClassCastException.
    injectProfileDetailsViewController((ProfileDetailsController) profileDetailsController);
  }
}
