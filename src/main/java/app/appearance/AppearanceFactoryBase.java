package app.appearance;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for an AppAppearanceController: create takes the screen and
 * returns its injector.
 */
public abstract class AppearanceFactoryBase implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
