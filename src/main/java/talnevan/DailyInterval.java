package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * A shared one-day interval of 86400000 milliseconds, used by three talnevan types.
 */
public final class DailyInterval extends RefreshInterval {
  @NotNull
  public static final DailyInterval INSTANCE = new DailyInterval(TimeUnit.DAYS.toMillis(1L));

  public DailyInterval(long j) {
    super(j);
  }
}
