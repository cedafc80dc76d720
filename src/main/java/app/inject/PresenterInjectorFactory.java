/*
 * Creates launch-screen injectors whose kind depends on the parent component that built the
 * factory. Id 0 yields an AppLaunchFlowInjector bound to a BlockedActivityComponent; any other id
 * yields an AppLaunchMembersInjector bound to an AvActivityComponent.
 */
package app.inject;

import app.deeplink.ProductInterface;
import app.deeplink.SplashController;
import app.deeplink.SplashControllerInjectorFactory;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class PresenterInjectorFactory extends SplashControllerInjectorFactory {
  // 0 when created for a HostActivityComponent, 1 for an AvActivityComponent
  public int switchId;
  public final AppComponent component;
  public final AndroidInjector parentComponent;

  public PresenterInjectorFactory(AppComponent component, AvActivityComponent parentComponent) {
    this(component, parentComponent, 1);
  }

  public PresenterInjectorFactory(AppComponent component, BlockedActivityComponent parentComponent) {
    this(component, parentComponent, 0);
  }

  /**
   * The id must match the parent's real type, because createInjector casts parentComponent by id
   * and a mismatch throws ClassCastException.
   */
  public PresenterInjectorFactory(AppComponent component, AndroidInjector parentComponent, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.parentComponent = parentComponent;
  }

  public final ProductInterface createInjector(SplashController screen) {
    switch (switchId) {
      case 0:
        // The screen is checked for null but not passed on; a null screen throws
        // NullPointerException.
        Objects.requireNonNull(screen);
        return new AppLaunchFlowInjector(component, (BlockedActivityComponent) parentComponent);
      default:
        Objects.requireNonNull(screen);
        return new AppLaunchMembersInjector(component, (AvActivityComponent) parentComponent);
    }
  }

  @Override
  public final AndroidInjector create(Object screen) {
    switch (switchId) {
      case 0:
        // Both cases cast to SplashController, so create treats either id the same way and leaves
        // the choice to createInjector.
        return createInjector((SplashController) screen);
      default:
        return createInjector((SplashController) screen);
    }
  }
}
