/*
 * Declares an abstract Dagger injector factory whose create still takes an untyped Object.
 */
package account.profile;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public abstract class AbstractEventFactory implements Factory {
    @Override
    public abstract AndroidInjector create(Object obj);
}
