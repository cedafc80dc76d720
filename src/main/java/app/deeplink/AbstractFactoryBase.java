/*
 * Declares an abstract Dagger Android injector factory whose create method subclasses supply.
 */
package app.deeplink;

import dagger.android.AndroidInjector;

public abstract class AbstractFactoryBase implements AndroidInjector.Factory {
   @Override
   public abstract AndroidInjector create(Object instance);
}
