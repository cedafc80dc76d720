package app.cdms;

import com.anchorfree.hermes.data.dto.FeatureToggleConfig;

import kotlin.Unit;

import app.util.n_2;
import lk.a_2;
import mk.k_2;
import nk.m_2;
import vk.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToggleCombiner extends m_2 implements l_2 {
  public FeatureToggleConfig toggleConfig;

  public final Object invoke(@NotNull final FeatureToggleConfig config, @NotNull final Unit unit, @Nullable final a_2<? super FeatureToggleConfig> completion) {
     // A new instance per call, so concurrent calls never share toggleConfig; arity 3 matches the
     // three-argument invoke.
     ToggleCombiner combiner = new ToggleCombiner(3, completion);
     combiner.toggleConfig = config;
     return combiner.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(final Object config, final Object unit, final Object completion) {
     // Throws ClassCastException if either argument has the wrong type, even though the Unit is
     // never used.
     return this.invoke((FeatureToggleConfig)config, (Unit)unit, (a_2)completion);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     k_2.getCOROUTINE_SUSPENDED();
     n_2.throwOnFailure(result);
     // Returns the incoming config unchanged; the Unit argument plays no part in the result.
     return this.toggleConfig;
  }

  public ToggleCombiner(final int arity, final a_2 completion) {
     super(arity, completion);
  }
}
