package permissions;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for an AllowPermissionsViewController: create takes the screen and
 * returns its injector.
 */
public abstract class ControllerFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
