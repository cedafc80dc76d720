/*
 * Shared one-hour refresh interval, 3600000 ms, used by TalnevanType.USER.
 */
package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class UserInterval extends RefreshInterval {
  @NotNull
  public static final UserInterval INSTANCE = new UserInterval(TimeUnit.HOURS.toMillis(1L));

  public UserInterval(long j) {
    super(j);
  }
}
