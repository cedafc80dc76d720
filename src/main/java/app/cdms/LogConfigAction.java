package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ap.e_2;
import app.util.n_2;
import lk.a_2;
import mk.k_2;
import nk.m_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogConfigAction extends m_2 implements Function2 {
  public Object configValue;

  public final Object invoke(@NotNull final CdmsConfig config, @Nullable final a_2<? super Unit> completion) {
     return ((LogConfigAction)this.create(config, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(final Object config, final Object completion) {
     return this.invoke((CdmsConfig)config, (a_2)completion);
  }

  @Override
  @NotNull
  public final a_2<Unit> create(@Nullable final Object value, @NotNull final a_2<?> completion) {
     // A fresh action per call keeps each config separate; arity 2 matches the two-argument
     // invoke.
     LogConfigAction action = new LogConfigAction(2, completion);
     action.configValue = value;
     return (a_2)action;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     k_2.getCOROUTINE_SUSPENDED();
     n_2.throwOnFailure(result);
     // Throws ClassCastException if create received something other than a CdmsConfig.
     CdmsConfig cfg = (CdmsConfig)this.configValue;
     // A null config is logged as the text null through string concatenation.
     e_2.Forest.d("new config = " + cfg);
     return Unit.INSTANCE;
  }

  public LogConfigAction(final int arity, final a_2 completion) {
     super(arity, completion);
  }
}
