package app.executor;

import callbacks.RequestErrorCode;

public interface UncaughtThrowableStrategy {
    /**
     * Code 13 makes ExecutorThread log the throwable and carry on.
     */
    RequestErrorCode DEFAULT = new RequestErrorCode(13);
}
