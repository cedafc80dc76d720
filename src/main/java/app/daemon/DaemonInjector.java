package app.daemon;

import app.product.CoroutineSettings;

/**
 * Sets the injected member of a {@link Daemon}: its coroutine settings, which daemonScope reads.
 */
public final class DaemonInjector {
    private DaemonInjector() {
    }

    public static void injectCoroutineSettings(Daemon daemon, CoroutineSettings coroutineSettings) {
        daemon.setCoroutineSettings(coroutineSettings);
    }
}
