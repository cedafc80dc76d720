/*
 * Holds one shared SingletonProvider as a static constant, built with argument 8.
 */
package app.experiments;

import app.inject.SingletonProvider;

public abstract class ExperimentsDefaults {

    public static final SingletonProvider DEFAULT_PROVIDER = new SingletonProvider(8);

}
