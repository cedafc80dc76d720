package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public interface UncaughtThrowableStrategy {
    /**
     * LOG makes ExecutorThread log the throwable and carry on.
     */
    GlideExecutor.UncaughtThrowableStrategy DEFAULT = GlideExecutor.UncaughtThrowableStrategy.LOG;
}
