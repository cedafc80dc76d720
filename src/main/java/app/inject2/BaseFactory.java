package app.inject2;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public abstract class BaseFactory implements  Factory {
    /**
     * Narrows the result of Factory.create to AndroidInjector.
     */
    @Override
    public abstract AndroidInjector create(Object argument);
}
