package app.update;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public abstract class AppUpdateFactory implements Factory {
    /**
     * Narrows the return type to AndroidInjector; subclasses decide how the argument is used.
     */
    @Override // dagger.android.AndroidInjector.Factory
    public abstract AndroidInjector create(Object obj);
}
