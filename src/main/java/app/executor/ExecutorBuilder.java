/*
 * Builds a named ThreadPoolExecutor whose threads come from a NamedThreadFactory, so each worker
 * is an ExecutorThread that carries the chosen UncaughtThrowableStrategy and daemon flag. Callers
 * set the name and thread count through the public fields or the chaining setters, then call
 * build.
 */
package app.executor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {
    public final boolean daemon;
    @NonNull
    private UncaughtThrowableStrategy uncaughtThrowableStrategy = UncaughtThrowableStrategy.DEFAULT;

    public String name;
    public int threadCount;
    public int corePoolSize;

    public ExecutorBuilder(boolean daemon) {
        this.daemon = daemon;
    }

    public ExecutorService build() {
        // TextUtils.isEmpty is true for both null and "", so a name must be set before build.
        if (TextUtils.isEmpty(this.name)) {
            throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + this.name);
        } else {
            // threadCount goes in as the core size and corePoolSize as the maximum. With the
            // unbounded PriorityBlockingQueue the pool never grows past the core size. Leaving
            // both at zero makes the constructor throw IllegalArgumentException.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(this.threadCount, this.corePoolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new NamedThreadFactory(this.name, this.uncaughtThrowableStrategy, this.daemon));
            // GlideExecutor only delegates to this pool, and its constructor is not public.
            return executor;
        }
    }

    /**
     * Sets both pool sizes to the same count.
     */
    public ExecutorBuilder setThreadCount(int threadCount) {
        // setThreadCount(4) gives a core and maximum of 4, a fixed pool.
        this.threadCount = threadCount;
        corePoolSize = threadCount;
        return this;
    }

    public ExecutorBuilder setUncaughtThrowableStrategy(@NonNull UncaughtThrowableStrategy uncaughtThrowableStrategy) {
        this.uncaughtThrowableStrategy = uncaughtThrowableStrategy;
        return this;
    }

}
