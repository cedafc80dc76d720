/*
 * Abstract Dagger Android injector factory; subclasses must implement create.
 */
package app.dispatch;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public abstract class BaseFactory implements Factory {
    @Override
    public abstract AndroidInjector create(Object tags);
}
