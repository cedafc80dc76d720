package app.antivirus.dashboard;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for a DashboardScreen: create takes the screen and
 * returns its injector.
 */
public abstract class DashboardFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
