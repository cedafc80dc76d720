/*
 * Dagger injector factory base that leaves create, which builds an AndroidInjector from an object,
 * to subclasses.
 */
package app.debug;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public abstract class FactoryBase implements Factory {
    @Override // dagger.android.AndroidInjector.Factory
    public abstract AndroidInjector create(Object obj);
}
