/*
 * Chooses the injector for a SignInController. Kind 0 yields a SignInInjector and any other kind a
 * SignInMembersInjector, both built from the AppComponent only. create casts its argument and
 * delegates to createInjector.
 */
package app.inject;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.inject2.BaseFactory;
import signin.SignInController;
import app.inject2.BaseFactoryContract;

@SuppressWarnings("all") public final class SignInFactory extends BaseFactory {
  // 0 for BlockedActivityComponent, 1 for AvActivityComponent
  public int kind;

  public final AppComponent component;

  public SignInFactory(AppComponent component, BlockedActivityComponent blockedActivityComponent) {
    this(component, blockedActivityComponent, 0);
  }

  public SignInFactory(AppComponent component, AvActivityComponent avActivityComponent) {
    this(component, avActivityComponent, 1);
  }

  public SignInFactory(AppComponent component, AndroidInjector activityComponent, int kind) {
    this.kind = kind;
    this.component = component;
  }

  public final BaseFactoryContract createInjector(SignInController controller) {
    int kind = this.kind;
    AppComponent component = this.component;
    // Kind comes from the constructor used: 0 for the BlockedActivityComponent one and 1 for the
    // AvActivityComponent one. Values other than 0 go to default.
    switch (kind) {
      case 0:
        {
          // The controller is null-checked but not handed to the injector, which receives only the
          // component.
          Objects.requireNonNull(controller);
          return new SignInInjector(component);
        }
      default:
        {
          Objects.requireNonNull(controller);
          return new SignInMembersInjector(component);
        }
    }
  }

  @Override
  public final AndroidInjector create(Object controller) {
    switch (kind) {
      case 0:
        return createInjector((SignInController) controller);
      default:
        return createInjector((SignInController) controller);
    }
  }
}
