/*
 * Three-argument suspend lambda that calls stopObservingSections on its repository for its stored
 * section list. It ignores the flow collector and the throwable it receives. Each invoke creates a
 * fresh instance carrying the same repository and list and runs it at once, completing without
 * suspending.
 */
package app.data;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class StopObservingOnError extends SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final HermesConfigRepository repository;
    public final List sections;

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        return invoke((FlowCollector) collector, (Throwable) error, (Continuation) continuation);
    }

    /**
     * The error is not annotated as non-null and is never read, so the same cleanup runs when it
     * is null.
     */
    public final Object invoke(@NotNull FlowCollector collector, Throwable error, Continuation<? super Unit> continuation) {
        return new StopObservingOnError(this.repository, this.sections, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public StopObservingOnError(HermesConfigRepository repository, List sections, Continuation continuation) {
        super(3, continuation);
        this.repository = repository;
        this.sections = sections;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, and sections are then left unstopped.
        ResultKt.throwOnFailure(result);
        this.repository.stopObservingSections(this.sections);
        return Unit.INSTANCE;
    }
}
