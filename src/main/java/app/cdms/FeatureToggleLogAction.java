/*
 * Suspend lambda of two parameters that logs each FeatureToggleConfig it receives at info level
 * through Timber and returns Unit without suspending. Each typed invoke builds a fresh instance
 * through create that carries the config, then runs that instance's body at once.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.FeatureToggleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeatureToggleLogAction extends SuspendLambda implements Function2 {
  public Object toggleConfig;

  public final Object invoke(@NotNull final FeatureToggleConfig config, @Nullable final Continuation<? super Unit> completion) {
     // A new instance per call holds the config, so repeated calls never overwrite this object's
     // toggleConfig.
     return ((FeatureToggleLogAction)this.create(config, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(final Object config, final Object completion) {
     return this.invoke((FeatureToggleConfig)config, (Continuation)completion);
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable final Object value, @NotNull final Continuation<?> completion) {
     // Arity 2 matches the Function2 interface: one config plus the continuation.
     FeatureToggleLogAction action = new FeatureToggleLogAction(2, completion);
     action.toggleConfig = value;
     return (Continuation)action;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     IntrinsicsKt.getCOROUTINE_SUSPENDED();
     // Rethrows if the result carries a failure. invoke always passes Unit, so on that path it
     // never throws.
     ResultKt.throwOnFailure(result);
     FeatureToggleConfig toggleConfig = (FeatureToggleConfig)this.toggleConfig;
     // Concatenation uses the config's toString, so a null config logs the text null.
     Timber.Forest.i("feature toggle section: " + toggleConfig);
     return Unit.INSTANCE;
  }

  public FeatureToggleLogAction(final int arity, final Continuation completion) {
     super(arity, completion);
  }
}
