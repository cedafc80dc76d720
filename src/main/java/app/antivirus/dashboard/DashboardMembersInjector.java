package app.antivirus.dashboard;

import dagger.android.AndroidInjector;

/**
 * The injector of a DashboardScreen, as its factory returns it.
 */
public interface DashboardMembersInjector extends AndroidInjector {
}
