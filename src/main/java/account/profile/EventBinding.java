package account.profile;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector.
 */
public interface EventBinding extends AndroidInjector {
}
