package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;

import lk.a_2;
import rn.o_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Used as the shared empty source; it never stores or supplies a config.
 */
public final class NoopConfigSource implements ConfigSource {
  @Override
  @NotNull
  public o_2 observeConfig() {
     // Falls back to the shared defaults, which ignore the source passed in.
     return ConfigSourceDefaults.observeConfig((ConfigSource)this);
  }

  @Override
  @Nullable
  public Object getConfig(@NotNull final a_2<? super CdmsConfig> completion) {
     // Always yields null without touching completion.
     return null;
  }

  @Override
  @Nullable
  public Object storeConfig(@NotNull final CdmsConfig config, @NotNull final a_2<? super Unit> completion) {
     return ConfigSourceDefaults.storeConfig((ConfigSource)this, config, completion);
  }
}
