/*
 * Coroutine exception handler that logs uncaught coroutine failures through Timber, naming the
 * owning AsyncLogTree's class and the failing context.
 */
package app.filelogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler.Key;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AsyncLogTree owner;

    public LoggingExceptionHandler(Key key, AsyncLogTree owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // Uses the runtime class, so a subclass owner appears under its own simple name; an owner
        // of class AsyncLogTree gives "Class: AsyncLogTree", a line break, then "CoroutineContext:
        // " plus the context's toString().
        final String message = "Class: " + owner.getClass().getSimpleName()
                             + "\nCoroutineContext: " + context;

        Timber.Forest.e(exception, message);
    }
}
