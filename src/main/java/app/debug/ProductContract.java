package app.debug;

import dagger.android.AndroidInjector;

/**
 * Marker type that adds no members beyond AndroidInjector.
 */
public interface ProductContract extends AndroidInjector {
}
