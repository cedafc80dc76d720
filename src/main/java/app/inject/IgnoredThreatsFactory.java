/*
 * Chooses an injector for an IgnoredThreatsController by the kind set at construction. Kind 0
 * yields an IgnoredThreatsInjector fed by a BlockedActivityComponent. Any other value yields an
 * IgnoredThreatsBindingInjector fed by an AvActivityComponent. create only casts its argument and
 * delegates to createInjector.
 */
package app.inject;

import app.safebrowsing.ui.AbstractProviderFactory;
import app.safebrowsing.ui.IgnoredThreatsComponent;
import app.safebrowsing.ui.IgnoredThreatsController;
import dagger.android.AndroidInjector;
import java.util.Objects;

@SuppressWarnings("all") public final class IgnoredThreatsFactory extends AbstractProviderFactory {
  // 0 for BlockedActivityComponent, 1 for AvActivityComponent
  public int kind;

  public final AppComponent component;

  /**
   * Stored under the general type and cast back in createInjector to the component that matches
   * kind. The two-argument constructors keep kind and component in step; the three-argument one
   * leaves that to its caller.
   */
  public final AndroidInjector activityComponent;

  public IgnoredThreatsFactory(AppComponent component, BlockedActivityComponent blockedActivityComponent) {
    this(component, blockedActivityComponent, 0);
  }

  public IgnoredThreatsFactory(AppComponent component, AvActivityComponent avActivityComponent) {
    this(component, avActivityComponent, 1);
  }

  public IgnoredThreatsFactory(AppComponent component, AndroidInjector activityComponent, int kind) {
    this.kind = kind;
    this.component = component;
    this.activityComponent = activityComponent;
  }

  public final IgnoredThreatsComponent createInjector(IgnoredThreatsController controller) {
    int kind = this.kind;
    AppComponent component = this.component;
    AndroidInjector activityComponent = this.activityComponent;
    // Any kind other than 0, not only 1, takes the default branch.
    switch (kind) {
      case 0:
        {
          // A null controller throws NullPointerException before any injector is built.
          Objects.requireNonNull(controller);
          return new IgnoredThreatsInjector(component, (BlockedActivityComponent) activityComponent, controller);
        }
      default:
        {
          Objects.requireNonNull(controller);
          return new IgnoredThreatsBindingInjector(component, (AvActivityComponent) activityComponent, controller);
        }
    }
  }

  @Override
  public final AndroidInjector create(Object controller) {
    switch (kind) {
      case 0:
        return createInjector((IgnoredThreatsController) controller);
      default:
        return createInjector((IgnoredThreatsController) controller);
    }
  }
}
