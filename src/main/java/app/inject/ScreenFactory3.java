/*
 * Chooses the members injector for a DashboardScreen from a mode fixed by the constructor
 * overload. A BlockedActivityComponent gives 0 and yields AntivirusDashboardViewInjector, while an
 * AvActivityComponent gives 1 and yields AntivirusDashboardViewControllerMembersInjector. create
 * casts its argument and delegates to newScreen, which rejects null with NullPointerException.
 */
package app.inject;

import app.antivirus.dashboard.DashboardFactory;
import app.antivirus.dashboard.DashboardMembersInjector;
import app.antivirus.dashboard.DashboardScreen;
import dagger.android.AndroidInjector;

public final class ScreenFactory3 extends DashboardFactory {
  public final AppComponent component;

  public int mode;

  public ScreenFactory3(AppComponent component, AvActivityComponent activityComponent) {
    this(component, activityComponent, 1);
  }

  public ScreenFactory3(AppComponent component, BlockedActivityComponent blockedActivityComponent) {
    this(component, blockedActivityComponent, 0);
  }

  public ScreenFactory3(AppComponent component, AndroidInjector productImpl, int mode) {
    this.component = component;
    this.mode = mode;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    switch (mode) {
      case 0:
        return newScreen((DashboardScreen) instance);
      default:
        return newScreen((DashboardScreen) instance);
    }
  }

  /**
   * Example: mode 0 with a non-null controller returns new
   * AntivirusDashboardViewInjector(component, controller), which keeps that controller as its
   * view.
   */
  public final DashboardMembersInjector newScreen(DashboardScreen controller) {
    switch (mode) {
      case 0:
        if (controller == null) {
          throw new NullPointerException();
        }
        return new AntivirusDashboardViewInjector(component, controller);
      default:
        if (controller == null) {
          throw new NullPointerException();
        }
        return new AntivirusDashboardViewControllerMembersInjector(component, controller);
    }
  }
}
