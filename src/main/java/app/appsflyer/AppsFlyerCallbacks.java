/*
 * Keeps one shared SwitchingCallback, built with argument 5, as a static constant.
 */
package app.appsflyer;

import callbacks.SwitchingCallback;

public abstract class AppsFlyerCallbacks {
    public static final SwitchingCallback CALLBACK = new SwitchingCallback(5);
}
