package app.screen2;

import app.dialog.DialogController;
import tracking.source.UcrDispatcher;

/**
 * Sets the event dispatcher of a DialogController.
 */
public abstract class DialogInjector {

    public static void injectUcr(DialogController instance, UcrDispatcher ucr) {
        instance.setUcr(ucr);
    }
}
