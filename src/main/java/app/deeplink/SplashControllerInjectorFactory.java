package app.deeplink;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for a SplashController: create takes the screen and
 * returns its injector.
 */
public abstract class SplashControllerInjectorFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
