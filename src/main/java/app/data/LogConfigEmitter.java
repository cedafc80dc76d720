/*
 * Suspend lambda of arity two that logs the source of each emitted DebuggableConfig at debug level
 * through Timber. Each invoke builds a fresh instance with create, stores the config in L$0, and
 * runs invokeSuspend at once with Unit. No step suspends, so every call completes synchronously
 * and returns Unit.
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

public final class LogConfigEmitter extends SuspendLambda implements Function2 {
    public Object L$0;

    @Override
    public final Object invoke(Object config, Object continuation) {
        return invoke((DebuggableConfig) config, (Continuation) continuation);
    }

    /**
     * A new instance per call keeps concurrent invocations from sharing the stored config.
     */
    public final Object invoke(@NotNull DebuggableConfig config, Continuation<? super Unit> continuation) {
        return ((LogConfigEmitter) create(config, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
        LogConfigEmitter logConfigEmitter = new LogConfigEmitter(2, continuation);
        logConfigEmitter.L$0 = value;
        return logConfigEmitter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // The returned marker is not used. This body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure, before the config is read.
        ResultKt.throwOnFailure(result);
        DebuggableConfig config = (DebuggableConfig) this.L$0;
        // Throws ClassCastException if L$0 holds anything other than a DebuggableConfig.
        Timber.Forest.d("emit config; source = " + config.getConfig().getSource());
        return Unit.INSTANCE;
    }

    public LogConfigEmitter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
