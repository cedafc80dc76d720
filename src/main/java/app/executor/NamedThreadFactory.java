/*
 * Creates ExecutorThreads named glide-<name>-thread-<n> and passes itself to each one, so the
 * thread reads the daemon flag and throwable strategy from here.
 */
package app.executor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;
    public final UncaughtThrowableStrategy uncaughtThrowableStrategy;
    public int threadNum;

    public NamedThreadFactory(String name, UncaughtThrowableStrategy uncaughtThrowableStrategy, boolean daemon) {
        this.name = name;
        this.uncaughtThrowableStrategy = uncaughtThrowableStrategy;
        this.daemon = daemon;
    }

    @Override
    public synchronized Thread newThread(@NonNull Runnable runnable) {
        // Synchronized so concurrent calls get distinct numbers: name disk yields
        // glide-disk-thread-0, then glide-disk-thread-1.
        ExecutorThread result = new ExecutorThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadNum);
        this.threadNum++;
        return result;
    }
}
