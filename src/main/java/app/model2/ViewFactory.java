/*
 * Abstract Factory whose subclasses turn a view into an AndroidInjector.
 */
package app.model2;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public abstract class ViewFactory implements Factory {

    @Override
    public abstract AndroidInjector create(Object view);
}
