package app.safebrowsing.ui;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

/**
 * Subclasses build an AndroidInjector for the given instance.
 */
public abstract class AbstractProviderFactory implements Factory {
   public abstract AndroidInjector create(Object instance);
}
