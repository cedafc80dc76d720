/*
 * ConfigSource that holds nothing: observeConfig and storeConfig forward to ConfigSourceDefaults,
 * giving an empty flow and a write that does nothing.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoopConfigSource implements ConfigSource {
  @Override
  @NotNull
  public Flow observeConfig() {
     return ConfigSourceDefaults.observeConfig((ConfigSource)this);
  }

  @Override
  @Nullable
  public Object getConfig(@NotNull final Continuation<? super CdmsConfig> completion) {
     // Returns null right away without suspending, so callers always read the config as absent.
     return null;
  }

  @Override
  @Nullable
  public Object storeConfig(@NotNull final CdmsConfig config, @NotNull final Continuation<? super Unit> completion) {
     return ConfigSourceDefaults.storeConfig((ConfigSource)this, config, completion);
  }
}
