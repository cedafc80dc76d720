package app.cdms;

import com.anchorfree.hermes.data.dto.FeatureToggleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ap.e_2;
import app.util.n_2;
import lk.a_2;
import mk.k_2;
import nk.m_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeatureToggleLogAction extends m_2 implements Function2 {
  public Object toggleConfig;

  public final Object invoke(@NotNull final FeatureToggleConfig config, @Nullable final a_2<? super Unit> completion) {
     return ((FeatureToggleLogAction)this.create(config, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(final Object config, final Object completion) {
     return this.invoke((FeatureToggleConfig)config, (a_2)completion);
  }

  @Override
  @NotNull
  public final a_2<Unit> create(@Nullable final Object value, @NotNull final a_2<?> completion) {
     // A fresh action per call keeps each toggle value separate; arity 2 matches the two-argument
     // invoke.
     FeatureToggleLogAction action = new FeatureToggleLogAction(2, completion);
     action.toggleConfig = value;
     return (a_2)action;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     k_2.getCOROUTINE_SUSPENDED();
     n_2.throwOnFailure(result);
     // Throws ClassCastException if create received something other than a FeatureToggleConfig.
     FeatureToggleConfig toggleConfig = (FeatureToggleConfig)this.toggleConfig;
     // A null config is logged as the text null through string concatenation.
     e_2.Forest.i("feature toggle section: " + toggleConfig);
     return Unit.INSTANCE;
  }

  public FeatureToggleLogAction(final int arity, final a_2 completion) {
     super(arity, completion);
  }
}
