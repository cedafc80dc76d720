/*
 * Contract for a config store built on Kotlin suspend functions. getConfig and storeConfig take a
 * continuation and return either their result or the coroutine suspension marker. observeConfig
 * returns a Flow of configs, and Companion exposes a shared no-op instance.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigSource {
  @NotNull
  ConfigSourceCompanion Companion = ConfigSourceCompanion.INSTANCE;

  @NotNull
  Flow observeConfig();

  @Nullable
  Object getConfig(@NotNull final Continuation<? super CdmsConfig> completion);

  @Nullable
  Object storeConfig(@NotNull final CdmsConfig config, @NotNull final Continuation<? super Unit> completion);
}
