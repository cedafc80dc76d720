/*
 * Sets the UcrDispatcher from the AppComponent's provideUcrProvider on a DebugController through
 * UcrInjector. DebugViewControllerFactory uses this class when switchId is 0.
 */
package app.inject;

import app.debug.DebugController;
import app.debug.ProductContract;
import app.screen2.UcrInjector;

public final class DebugViewControllerMembersInjectorImpl implements ProductContract {

    public final AppComponent component;

    public DebugViewControllerMembersInjectorImpl(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException if the argument is not a DebugController.
        injectDebugViewController((DebugController) instance);
    }

    private DebugController injectDebugViewController(DebugController instance) {
        UcrInjector.injectUcr(instance, (tracking.source.UcrDispatcher) component.provideUcrProvider.get());
        return instance;
    }
}
