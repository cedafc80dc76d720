package app.executor;

import android.os.StrictMode;
import android.util.Log;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

public final class ExecutorThread extends Thread {
    public final NamedThreadFactory threadFactory;

    public ExecutorThread(NamedThreadFactory from, Runnable target, String name) {
        super(target, name);
        threadFactory = from;
    }

    @Override
    public final void run() {
        // Runs before the task. Positive values lower the priority below the default of 0.
        android.os.Process.setThreadPriority(9);
        NamedThreadFactory threadFactory = this.threadFactory;
        // Any network call on a daemon factory's thread kills the process.
        if (threadFactory.daemon) {
            StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).detectNetwork().penaltyDeath().build());
        }

        try {
            super.run();
        } catch (Throwable throwable) {
            // 12 ignores the throwable, 13 logs it, anything else rethrows it
            switch (((UncaughtThrowableStrategy) threadFactory.uncaughtThrowableStrategy).code) {
                case 12:
                    break;
                case 13:
                    // 6 is Log.ERROR, so this logs only when that level is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                    }
                    break;
                default:
                    throw new RuntimeException("Request threw uncaught throwable", throwable);
            }
        }

    }

}
