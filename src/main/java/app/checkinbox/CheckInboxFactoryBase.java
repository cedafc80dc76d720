package app.checkinbox;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for a CheckInboxFragment: create takes the screen and
 * returns its injector.
 */
public abstract class CheckInboxFactoryBase implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
