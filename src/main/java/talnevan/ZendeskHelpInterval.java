/*
 * Shared seven-day refresh interval, 604800000 ms, used by TalnevanType.ZENDESK_HELP.
 */
package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ZendeskHelpInterval extends RefreshInterval {
  @NotNull
  public static final ZendeskHelpInterval INSTANCE = new ZendeskHelpInterval(TimeUnit.DAYS.toMillis(7L));

  public ZendeskHelpInterval(long j) {
    super(j);
  }
}
