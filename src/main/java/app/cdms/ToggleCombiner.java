/*
 * Suspend lambda of three parameters that combines a FeatureToggleConfig with a Unit value and
 * returns the config unchanged. The Unit argument only serves as a trigger. The body never
 * suspends, so each invoke returns the config directly.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.FeatureToggleConfig;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToggleCombiner extends SuspendLambda implements Function3 {
  public FeatureToggleConfig toggleConfig;

  public final Object invoke(@NotNull final FeatureToggleConfig config, @NotNull final Unit unit, @Nullable final Continuation<? super FeatureToggleConfig> completion) {
     // A fresh instance is built per call and its body runs immediately, so the config never lands
     // on this shared object.
     ToggleCombiner combiner = new ToggleCombiner(3, completion);
     combiner.toggleConfig = config;
     return combiner.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(final Object config, final Object unit, final Object completion) {
     return this.invoke((FeatureToggleConfig)config, (Unit)unit, (Continuation)completion);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     IntrinsicsKt.getCOROUTINE_SUSPENDED();
     ResultKt.throwOnFailure(result);
     // Always returns the config given to invoke. For example, pairing config X with Unit yields
     // X, whatever the Unit is.
     return this.toggleConfig;
  }

  public ToggleCombiner(final int arity, final Continuation completion) {
     super(arity, completion);
  }
}
