package app.inject2;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector and serves only as a separate type.
 */
public interface BaseFactoryContract extends AndroidInjector {

}
