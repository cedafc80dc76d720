package about;

import dagger.android.AndroidInjector;

/**
 * The injector of an AboutController, as its factory returns it.
 */
public interface AboutMembersInjector extends AndroidInjector {
}
