/*
 * Picks the ProviderComponent for a SafeBrowsingBannerController. Kind 0, set by the
 * BlockedActivityComponent constructor, yields a SafeBrowsingBannerInjector. Every other kind
 * yields a SafeBrowsingBannerMembersInjector. Both receive the AppComponent and the controller,
 * and create casts its argument and calls createInjector.
 */
package app.inject;

import app.inject2.BaseFactory;
import app.provider.ProviderComponent;
import app.provider.SafeBrowsingBannerController;
import dagger.android.AndroidInjector;
import java.util.Objects;

@SuppressWarnings("all") public final class SafeBrowsingBannerFactory extends BaseFactory {
  // 0 for BlockedActivityComponent, 1 for AvActivityComponent
  public int kind;

  public final AppComponent component;

  public SafeBrowsingBannerFactory(AppComponent component, BlockedActivityComponent blockedActivityComponent) {
    this(component, blockedActivityComponent, 0);
  }

  public SafeBrowsingBannerFactory(AppComponent component, AvActivityComponent avActivityComponent) {
    this(component, avActivityComponent, 1);
  }

  public SafeBrowsingBannerFactory(AppComponent component, AndroidInjector activityComponent, int kind) {
    this.kind = kind;
    this.component = component;
  }

  public final ProviderComponent createInjector(SafeBrowsingBannerController controller) {
    int kind = this.kind;
    AppComponent component = this.component;
    // The default branch covers kind 1 and any other value passed to the three-argument
    // constructor.
    switch (kind) {
      case 0:
        {
          // A null controller fails with NullPointerException. A non-controller argument fails
          // earlier, at the cast in create.
          Objects.requireNonNull(controller);
          return new SafeBrowsingBannerInjector(component, controller);
        }
      default:
        {
          Objects.requireNonNull(controller);
          return new SafeBrowsingBannerMembersInjector(component, controller);
        }
    }
  }

  @Override
  public final AndroidInjector create(Object controller) {
    switch (kind) {
      case 0:
        return createInjector((SafeBrowsingBannerController) controller);
      default:
        return createInjector((SafeBrowsingBannerController) controller);
    }
  }
}
