package permissions;

import dagger.android.AndroidInjector;

/**
 * The injector of an AllowPermissionsViewController, as its factory returns it.
 */
public interface ControllerInjector extends AndroidInjector {
}
