/*
 * Holds resume state for GprEndpointProvider.getMainEndpoint, keeping the value delivered on
 * resumption and a label word.
 */
package app.cdms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainEndpointContinuation extends ContinuationImpl {
  public Object result;

  public int labelState;

  public final GprEndpointProvider owner;

  public MainEndpointContinuation(final GprEndpointProvider owner, final Continuation completion) {
     super(completion);
     this.owner = owner;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     this.result = result;
     // Sets the sign bit of labelState to mark a resume, then re-enters getMainEndpoint with this
     // object so that it gets the stored result.
     this.labelState |= Integer.MIN_VALUE;
     return this.owner.getMainEndpoint(this);
  }
}
