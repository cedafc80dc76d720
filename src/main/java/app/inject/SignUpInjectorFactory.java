/*
 * Creates injectors for SignUpController screens. Id 0, set by the BlockedActivityComponent
 * constructor, yields a SignUpViewInjector; any other id yields a SignUpControllerMembersInjector.
 * Each call passes a new MarketingConsentProvider along with the AppComponent.
 */
package app.inject;

import app.features2.MarketingConsentProvider;
import app.signup.SignUpController;
import app.inject2.BaseFactory;
import app.inject2.BaseFactoryContract;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class SignUpInjectorFactory extends BaseFactory {
  // 0 when created for a HostActivityComponent, 1 for an AvActivityComponent
  public int switchId;
  public final AppComponent component;

  public SignUpInjectorFactory(AppComponent component, AvActivityComponent parentComponent) {
    this(component, parentComponent, 1);
  }

  public SignUpInjectorFactory(AppComponent component, BlockedActivityComponent parentComponent) {
    this(component, parentComponent, 0);
  }

  public SignUpInjectorFactory(AppComponent component, AndroidInjector parentComponent, int switchId) {
    this.switchId = switchId;
    this.component = component;
  }

  public final BaseFactoryContract createInjector(SignUpController screen) {
    switch (switchId) {
      case 0:
        // Only the null check touches the screen; a null screen throws NullPointerException before
        // any injector is built.
        Objects.requireNonNull(screen);
        return new SignUpViewInjector(component, new MarketingConsentProvider());
      default:
        Objects.requireNonNull(screen);
        return new SignUpControllerMembersInjector(component, new MarketingConsentProvider());
    }
  }

  @Override
  public final AndroidInjector create(Object screen) {
    switch (switchId) {
      case 0:
        // Both branches cast to SignUpController the same way; the id matters only inside
        // createInjector.
        return createInjector((SignUpController) screen);
      default:
        return createInjector((SignUpController) screen);
    }
  }
}
