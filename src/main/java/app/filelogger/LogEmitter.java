/*
 * Collects LogEvent values from a Kotlin flow and forwards each event's priority, throwable and
 * message to the tree wrapped by the owning AsyncLogTree.
 */
package app.filelogger;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.FlowCollector;

public final class LogEmitter implements FlowCollector {
    public final AsyncLogTree owner;

    public LogEmitter(AsyncLogTree asyncLogTree) {
        owner = asyncLogTree;
    }

    /**
     * Bridge for the untyped FlowCollector signature; a value that is not a LogEvent throws
     * ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        return emit((LogEvent) value, continuation);
    }

    public final Object emit(@NotNull LogEvent value, @NotNull Continuation<? super Unit> continuation) {
        owner.getWrapped().log(
                value.getPriority(),
                value.getT(),
                value.getMessage()
        );

        return Unit.INSTANCE;
    }
}
