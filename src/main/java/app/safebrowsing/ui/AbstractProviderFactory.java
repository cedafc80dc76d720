package app.safebrowsing.ui;

import app.injection.Factory;
import app.injection.Injector;

/**
 * Subclasses build an Injector for the given instance.
 */
public abstract class AbstractProviderFactory implements Factory {
   public abstract Injector create(Object instance);
}
