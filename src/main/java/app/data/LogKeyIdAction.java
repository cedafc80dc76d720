/*
 * Suspend lambda that logs a debug line pairing a fixed ConfigSection key with each String id it
 * receives. Every invocation creates a fresh instance holding the key and that id, then runs it to
 * completion without suspending and returns Unit.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class LogKeyIdAction extends SuspendLambda implements Function2 {
    public final ConfigSection key;
    public Object id;

    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        // The id lands in the copy made by create, so this instance's own id field is left
        // unchanged.
        return ((LogKeyIdAction) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LogKeyIdAction(@NotNull ConfigSection configSection, Continuation continuation) {
        super(2, continuation);
        this.key = configSection;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        LogKeyIdAction logKeyIdAction = new LogKeyIdAction(this.key, continuation);
        // The argument is stored untyped here and cast to String only when the body runs.
        logKeyIdAction.id = obj;
        return logKeyIdAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return invoke((String) obj, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result passed in is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.id;
        // With id "abc", the line ends in " :: abc", preceded by the key's toString.
        Timber.Forest.d("Got ID for " + this.key + " :: " + str);
        return Unit.INSTANCE;
    }
}
