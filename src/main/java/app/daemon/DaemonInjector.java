package app.daemon;

import app.product.CoroutineSettings;

/**
 * Member injection of a daemon: the graph builds the daemon, then sets the coroutine settings its
 * scope is read from.
 */
public final class DaemonInjector {
    private DaemonInjector() {
    }

    public static void injectCoroutineSettings(Daemon daemon, CoroutineSettings coroutineSettings) {
        daemon.setCoroutineSettings(coroutineSettings);
    }
}
