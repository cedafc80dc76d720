package app.filelogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineExceptionHandlerKey;

import org.jetbrains.annotations.NotNull;

import logging.Logger2;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AsyncLogTree owner;

    public LoggingExceptionHandler(CoroutineExceptionHandlerKey key, AsyncLogTree owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // The message names the owner's runtime simple class and the failing context, on two
        // lines.
        final String message = "Class: " + owner.getClass().getSimpleName()
                             + "\nCoroutineContext: " + context;

        // The exception is only logged here and never rethrown.
        Logger2.Forest.e(exception, message);
    }
}
