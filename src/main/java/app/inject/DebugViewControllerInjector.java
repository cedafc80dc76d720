/*
 * Gives a DebugController its UcrDispatcher, read from the AppComponent's provideUcrProvider on
 * each inject call. DebugViewControllerFactory returns it for any switchId but 0.
 */
package app.inject;

import app.debug.DebugController;
import app.debug.ProductContract;
import app.screen2.UcrInjector;

public final class DebugViewControllerInjector implements ProductContract {

    public final AppComponent component;

    public DebugViewControllerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // A non-DebugController argument throws ClassCastException.
        injectDebugViewController((DebugController) instance);
    }

    private DebugController injectDebugViewController(DebugController instance) {
        UcrInjector.injectUcr(instance, (tracking.source.UcrDispatcher) component.provideUcrProvider.get());
        return instance;
    }
}
