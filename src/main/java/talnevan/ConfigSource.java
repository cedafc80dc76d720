/*
 * Shared refresh interval of one minute, 60000 ms, used by TalnevanType.USER_DEVICES.
 */
package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ConfigSource extends RefreshInterval {
  @NotNull
  public static final ConfigSource INSTANCE = new ConfigSource(TimeUnit.MINUTES.toMillis(1L));

  public ConfigSource(long j) {
    super(j);
  }
}
