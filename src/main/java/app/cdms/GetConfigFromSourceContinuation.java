/*
 * Holds resume state for EmbeddedConfigSource.getConfig, keeping the value delivered on
 * resumption, a label word and a configRef slot.
 */
package app.cdms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetConfigFromSourceContinuation extends ContinuationImpl {
  public Object result;

  public int labelState;

  public EmbeddedConfigSource configRef;

  public final EmbeddedConfigSource owner;

  public GetConfigFromSourceContinuation(final EmbeddedConfigSource owner, final Continuation completion) {
     super(completion);
     this.owner = owner;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     this.result = result;
     // Flags the call as a resume by setting the sign bit of labelState, then re-enters getConfig
     // with this object. This class never writes configRef.
     this.labelState |= Integer.MIN_VALUE;
     return this.owner.getConfig(this);
  }
}
