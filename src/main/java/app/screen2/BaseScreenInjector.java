package app.screen2;

import tracking.source.UcrDispatcher;

/**
 * Sets the event dispatcher of a BaseScreen (BindingFragment) screen.
 */
public abstract class BaseScreenInjector {

    public static void injectUcr(BaseScreen instance, UcrDispatcher ucr) {
        instance.setUcr(ucr);
    }
}
