/*
 * Holds resume state for DebugConfigSource.dumpConfigToDebugFile: the value delivered on
 * resumption, a label word, and slots for the source and the config.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreConfigAlias extends ContinuationImpl {
  public Object result;

  public int labelState;

  public DebugConfigSource configRef;

  public CdmsConfig configValue;

  public final DebugConfigSource owner;

  public StoreConfigAlias(final DebugConfigSource owner, final Continuation completion) {
     super(completion);
     this.owner = owner;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     this.result = result;
     // Sets the sign bit of labelState to mark a resume, then re-enters dumpConfigToDebugFile with
     // a null config and this object. Neither configRef nor configValue is set in this class.
     this.labelState |= Integer.MIN_VALUE;
     return DebugConfigSource.dumpConfigToDebugFile(this.owner, (CdmsConfig)null, this);
  }
}
