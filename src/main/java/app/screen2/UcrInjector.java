package app.screen2;

import tracking.source.UcrDispatcher;

/**
 * Sets the event dispatcher of a BaseScreen (BindingFragment) screen.
 */
public abstract class UcrInjector {

    public static void injectUcr(BaseScreen instance, UcrDispatcher ucr) {
        instance.setUcr(ucr);
    }
}
