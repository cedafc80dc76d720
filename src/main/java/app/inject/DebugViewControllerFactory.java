/*
 * Chooses the injector for a DebugController. The constructor overload sets switchId:
 * AvActivityComponent gives 1, BlockedActivityComponent gives 0. create casts its argument and
 * returns a new DebugViewControllerMembersInjectorImpl for 0 or a new DebugViewControllerInjector
 * for any other value.
 */
package app.inject;

import app.debug.DebugController;
import app.debug.FactoryBase;
import app.debug.ProductContract;
import dagger.android.AndroidInjector;

public final class DebugViewControllerFactory extends FactoryBase {

    /**
     * Mutable; later create calls follow its current value.
     */
    public int switchId;

    public final AppComponent component;

    public DebugViewControllerFactory(AppComponent component, AvActivityComponent creator) {
        this(component, creator, 1);
    }

    public DebugViewControllerFactory(AppComponent component, BlockedActivityComponent creator) {
        this(component, creator, 0);
    }

    public DebugViewControllerFactory(AppComponent component, AndroidInjector creator, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    public final ProductContract createInjector(DebugController instance) {
        switch (switchId) {
            case 0:
                return new DebugViewControllerMembersInjectorImpl(component);
            default:
                return new DebugViewControllerInjector(component);
        }
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return createInjector((DebugController) instance);
    }
}
