package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;

import lk.a_2;
import rn.o_2;
import rn.q_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ConfigSourceDefaults {
  @NotNull
  public static o_2 observeConfig(@NotNull final ConfigSource source) {
     // Ignores the source argument; every caller gets the result of the same emptyFlow call.
     return q_2.emptyFlow();
  }

  @Nullable
  public static Object storeConfig(@NotNull final ConfigSource source, @NotNull final CdmsConfig config, @NotNull final a_2<? super Unit> completion) {
     // Returns at once without storing anything; config and completion are unused.
     return Unit.INSTANCE;
  }
}
