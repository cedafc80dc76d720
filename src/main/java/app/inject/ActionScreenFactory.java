/*
 * Builds the members injector for an AboutController, choosing between two injector classes by an
 * integer mode. The two-argument constructors set that mode from the activity component they
 * receive: a BlockedActivityComponent gives 0 and an AvActivityComponent gives 1. create casts the
 * incoming object and hands it to newScreen, which does the mode switch.
 */
package app.inject;

import about.AboutController;
import about.AboutFactory;
import about.AboutMembersInjector;
import dagger.android.AndroidInjector;

public final class ActionScreenFactory extends AboutFactory {
  public final AppComponent component;

  /**
   * Mode 0 selects AboutViewControllerMembersInjector and any other value selects
   * AboutViewControllerInjector. The field is not final, so a later write changes what subsequent
   * create calls return.
   */
  public int mode;

  public ActionScreenFactory(AppComponent component, AvActivityComponent activityComponent) {
    this(component, activityComponent, 1);
  }

  public ActionScreenFactory(AppComponent component, BlockedActivityComponent blockedActivityComponent) {
    this(component, blockedActivityComponent, 0);
  }

  public ActionScreenFactory(AppComponent component, AndroidInjector productImpl, int mode) {
    this.component = component;
    this.mode = mode;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    switch (mode) {
      case 0:
        return newScreen((AboutController) instance);
      default:
        return newScreen((AboutController) instance);
    }
  }

  /**
   * Example: a factory built with an AvActivityComponent has mode 1, so a non-null controller
   * yields new AboutViewControllerInjector(component). A null controller throws
   * NullPointerException in either mode before any injector is made.
   */
  public final AboutMembersInjector newScreen(AboutController controller) {
    switch (mode) {
      case 0:
        if (controller == null) {
          throw new NullPointerException();
        }
        return new AboutViewControllerMembersInjector(component);
      default:
        if (controller == null) {
          throw new NullPointerException();
        }
        return new AboutViewControllerInjector(component);
    }
  }
}
