/*
 * Suspend lambda of two parameters that logs each CdmsConfig it receives at debug level through
 * Timber and returns Unit at once. Each typed invoke builds a fresh instance through create
 * holding the config, then runs that instance's body directly without suspending.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogConfigAction extends SuspendLambda implements Function2 {
  public Object configValue;

  public final Object invoke(@NotNull final CdmsConfig config, @Nullable final Continuation<? super Unit> completion) {
     // Runs a fresh instance from create, so the config lives on that copy and never on this
     // shared object.
     return ((LogConfigAction)this.create(config, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(final Object config, final Object completion) {
     return this.invoke((CdmsConfig)config, (Continuation)completion);
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable final Object value, @NotNull final Continuation<?> completion) {
     // Arity 2 matches Function2: the config plus the continuation.
     LogConfigAction action = new LogConfigAction(2, completion);
     action.configValue = value;
     return (Continuation)action;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     IntrinsicsKt.getCOROUTINE_SUSPENDED();
     // Throws only if the result is a failure. invoke always passes Unit, so this path never
     // throws.
     ResultKt.throwOnFailure(result);
     CdmsConfig cfg = (CdmsConfig)this.configValue;
     // A null config is logged as the text null through string concatenation.
     Timber.Forest.d("new config = " + cfg);
     return Unit.INSTANCE;
  }

  public LogConfigAction(final int arity, final Continuation completion) {
     super(arity, completion);
  }
}
