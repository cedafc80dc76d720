/*
 * Singleton collector that accepts each SectionList and discards it, returning Unit at once
 * without ever suspending.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class NoOpEmitter implements FlowCollector {
    public static final NoOpEmitter INSTANCE = new NoOpEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a SectionList throws ClassCastException at this cast.
        return emit((SectionList) obj, continuation);
    }

    public final Object emit(@NotNull SectionList sectionList, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
