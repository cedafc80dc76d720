/*
 * Declares a Dagger Android injector factory interface requiring a create method.
 */
package safebrowsing2;

import dagger.android.AndroidInjector;

public interface Factory extends AndroidInjector.Factory {
   @Override
   AndroidInjector create(Object instance);
}
