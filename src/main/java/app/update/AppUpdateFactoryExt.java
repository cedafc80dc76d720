package app.update;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector and serves only as a distinct type.
 */
public interface AppUpdateFactoryExt extends AndroidInjector {
}
