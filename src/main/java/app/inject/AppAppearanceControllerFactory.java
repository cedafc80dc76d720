/*
 * Chooses which injector an AppAppearanceController receives. The constructor overload fixes
 * switchId: AvActivityComponent gives 1, BlockedActivityComponent gives 0. create casts its
 * argument and returns a new injector per call, AppAppearanceControllerMembersInjector for 0 and
 * AppAppearanceControllerInjector for any other value.
 */
package app.inject;

import app.appearance.AppAppearanceController;
import app.appearance.AppearanceFactoryBase;
import dagger.android.AndroidInjector;

public final class AppAppearanceControllerFactory extends AppearanceFactoryBase {

    /**
     * Not final; a change after construction alters which injector later create calls return.
     */
    public int switchId;

    public final AppComponent component;

    public AppAppearanceControllerFactory(AppComponent component, AvActivityComponent creator) {
        this(component, creator, 1);
    }

    public AppAppearanceControllerFactory(AppComponent component, BlockedActivityComponent creator) {
        this(component, creator, 0);
    }

    public AppAppearanceControllerFactory(AppComponent component, AndroidInjector creator, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    public final AndroidInjector createInjector(AppAppearanceController instance) {
        switch (switchId) {
            case 0:
                return new AppAppearanceControllerMembersInjector(component);
            default:
                return new AppAppearanceControllerInjector(component);
        }
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return createInjector((AppAppearanceController) instance);
    }
}
