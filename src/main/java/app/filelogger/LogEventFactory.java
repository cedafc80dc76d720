/*
 * Declares a Dagger injector factory interface taking an untyped Object.
 */
package app.filelogger;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface LogEventFactory extends Factory {
    @Override
    AndroidInjector create(Object obj);
}
