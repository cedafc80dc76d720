/*
 * Pool thread made by NamedThreadFactory. Before running its target it lowers its own priority,
 * installs a StrictMode policy that kills the process on network use when the factory's daemon
 * flag is set, and hands any throwable to the factory's strategy.
 */
package app.executor;

import android.os.StrictMode;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

public final class ExecutorThread extends Thread {
    public final NamedThreadFactory threadFactory;

    public ExecutorThread(NamedThreadFactory from, Runnable target, String name) {
        super(target, name);
        threadFactory = from;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(9);
        NamedThreadFactory threadFactory = this.threadFactory;
        if (threadFactory.daemon) {
            StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).detectNetwork().penaltyDeath().build());
        }

        try {
            // Once the strategy has handled a throwable, run returns and this thread ends.
            super.run();
        } catch (Throwable throwable) {
            // IGNORE drops the throwable, LOG logs it at error level, THROW rethrows it
            threadFactory.uncaughtThrowableStrategy.handle(throwable);
        }

    }

}
