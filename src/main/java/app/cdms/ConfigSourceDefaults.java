/*
 * Supplies static default bodies that NoopConfigSource forwards to. Each method takes the source
 * as its first argument, and neither method reads that argument.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ConfigSourceDefaults {
  @NotNull
  public static Flow observeConfig(@NotNull final ConfigSource source) {
     // An empty flow completes at once without emitting, so observers never receive a config.
     return FlowKt.emptyFlow();
  }

  @Nullable
  public static Object storeConfig(@NotNull final ConfigSource source, @NotNull final CdmsConfig config, @NotNull final Continuation<? super Unit> completion) {
     // Returns Unit directly, so the call finishes without suspending and the config is dropped.
     return Unit.INSTANCE;
  }
}
