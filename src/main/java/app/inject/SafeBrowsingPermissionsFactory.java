/*
 * Chooses the injector for a PermissionsScreen. Kind 0 gives a SafeBrowsingPermissionsInjector and
 * any other kind a SafeBrowsingPermissionsMembersInjector. Each is built from the AppComponent
 * alone. create casts its argument and delegates to createInjector.
 */
package app.inject;

import app.inject2.BaseFactory;
import app.inject2.BaseFactoryContract;
import app.safebrowsing.permissions.PermissionsScreen;
import dagger.android.AndroidInjector;
import java.util.Objects;

@SuppressWarnings("all") public final class SafeBrowsingPermissionsFactory extends BaseFactory {
  // 0 for BlockedActivityComponent, 1 for AvActivityComponent
  public int kind;

  public final AppComponent component;

  public SafeBrowsingPermissionsFactory(AppComponent component,
      BlockedActivityComponent blockedActivityComponent) {
    this(component, blockedActivityComponent, 0);
  }

  public SafeBrowsingPermissionsFactory(AppComponent component,
      AvActivityComponent avActivityComponent) {
    this(component, avActivityComponent, 1);
  }

  public SafeBrowsingPermissionsFactory(AppComponent component, AndroidInjector activityComponent,
      int kind) {
    this.kind = kind;
    this.component = component;
  }

  public final BaseFactoryContract createInjector(PermissionsScreen screen) {
    int kind = this.kind;
    AppComponent component = this.component;
    // Kind 0 comes from the BlockedActivityComponent constructor and 1 from the
    // AvActivityComponent one. Every value but 0 reaches the default branch.
    switch (kind) {
      case 0:
        {
          // The screen is only null-checked here, and the returned injector does not hold it.
          Objects.requireNonNull(screen);
          return new SafeBrowsingPermissionsInjector(component);
        }
      default:
        {
          Objects.requireNonNull(screen);
          return new SafeBrowsingPermissionsMembersInjector(component);
        }
    }
  }

  @Override
  public final AndroidInjector create(Object screen) {
    switch (kind) {
      case 0:
        return createInjector((PermissionsScreen) screen);
      default:
        return createInjector((PermissionsScreen) screen);
    }
  }
}
