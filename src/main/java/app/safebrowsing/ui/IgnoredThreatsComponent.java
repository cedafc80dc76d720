package app.safebrowsing.ui;

import dagger.android.AndroidInjector;

/**
 * The injector of an IgnoredThreatsController, as its factory returns it.
 */
public interface IgnoredThreatsComponent extends AndroidInjector {
}
