/*
 * Shared five-minute refresh interval, 300000 ms, used by TalnevanType.INSTALLED_APPS.
 */
package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class InstalledAppsInterval extends RefreshInterval {
  @NotNull
  public static final InstalledAppsInterval INSTANCE = new InstalledAppsInterval(TimeUnit.MINUTES.toMillis(5L));

  public InstalledAppsInterval(long j) {
    super(j);
  }
}
