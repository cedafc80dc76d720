package about;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for an AboutController: create takes the screen and
 * returns its injector.
 */
public abstract class AboutFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
