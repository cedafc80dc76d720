/*
 * Creates injectors for SafeBrowsingPromoController screens. Id 0, set by the
 * BlockedActivityComponent constructor, yields a SafeBrowsingPromoInjector; any other id yields a
 * SafeBrowsingPromoMembersInjector. Both are built from the AppComponent alone.
 */
package app.inject;

import app.provider.ProviderComponentAlt;
import app.provider.SafeBrowsingPromoController;
import app.inject2.BaseFactory;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class SafeBrowsingInjectorFactory extends BaseFactory {
  // 0 when created for a HostActivityComponent, 1 for an AvActivityComponent
  public int switchId;
  public final AppComponent component;

  public SafeBrowsingInjectorFactory(AppComponent component, AvActivityComponent parentComponent) {
    this(component, parentComponent, 1);
  }

  public SafeBrowsingInjectorFactory(AppComponent component, BlockedActivityComponent parentComponent) {
    this(component, parentComponent, 0);
  }

  public SafeBrowsingInjectorFactory(AppComponent component, AndroidInjector parentComponent, int switchId) {
    this.switchId = switchId;
    this.component = component;
  }

  public final ProviderComponentAlt createInjector(SafeBrowsingPromoController screen) {
    switch (switchId) {
      case 0:
        // A null screen throws NullPointerException here, even though the new injector does not
        // receive the screen.
        Objects.requireNonNull(screen);
        return new SafeBrowsingPromoInjector(component);
      default:
        Objects.requireNonNull(screen);
        return new SafeBrowsingPromoMembersInjector(component);
    }
  }

  @Override
  public final AndroidInjector create(Object screen) {
    switch (switchId) {
      case 0:
        // Any object that is not a SafeBrowsingPromoController fails this cast with
        // ClassCastException before createInjector runs.
        return createInjector((SafeBrowsingPromoController) screen);
      default:
        return createInjector((SafeBrowsingPromoController) screen);
    }
  }
}
