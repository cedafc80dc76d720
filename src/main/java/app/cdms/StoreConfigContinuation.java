/*
 * Holds resume state for CdmsConfigRepository.storeConfig: the value delivered on resumption, a
 * label word, and slots for the repository and the config.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreConfigContinuation extends ContinuationImpl {
  public Object result;

  public int labelState;

  public CdmsConfigRepository configRef;

  public CdmsConfig configValue;

  public final CdmsConfigRepository owner;

  public StoreConfigContinuation(final CdmsConfigRepository owner, final Continuation completion) {
     super(completion);
     this.owner = owner;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     this.result = result;
     // Flags a resume by setting the sign bit of labelState before calling storeConfig again with
     // a null config and this object. configRef and configValue stay unset here.
     this.labelState |= Integer.MIN_VALUE;
     return this.owner.storeConfig((CdmsConfig)null, this);
  }
}
