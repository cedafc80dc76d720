package dialog;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for a DialogController: create takes the screen and
 * returns its injector.
 */
public abstract class DialogFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
