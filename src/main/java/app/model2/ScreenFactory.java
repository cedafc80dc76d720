package app.model2;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

/**
 * Narrows Factory so subclasses create a AndroidInjector from a screen.
 */
public abstract class ScreenFactory implements Factory {

    @Override
    public abstract AndroidInjector create(Object screen);
}
