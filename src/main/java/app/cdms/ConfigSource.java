package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;

import lk.a_2;
import rn.o_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigSource {
  /**
   * Interface fields are implicitly public static final, so this is one shared companion.
   */
  @NotNull
  ConfigSourceCompanion Companion = ConfigSourceCompanion.INSTANCE;

  @NotNull
  o_2 observeConfig();

  @Nullable
  Object getConfig(@NotNull final a_2<? super CdmsConfig> completion);

  @Nullable
  Object storeConfig(@NotNull final CdmsConfig config, @NotNull final a_2<? super Unit> completion);
}
