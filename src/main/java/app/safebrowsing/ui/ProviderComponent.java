package app.safebrowsing.ui;

import dagger.android.AndroidInjector;

/**
 * Adds no members beyond AndroidInjector.
 */
public interface ProviderComponent extends AndroidInjector { }
