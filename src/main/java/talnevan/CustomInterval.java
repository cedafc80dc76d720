/*
 * Refresh interval of any length, created per use in TalnevanType.
 */
package talnevan;

public final class CustomInterval extends RefreshInterval {
  public CustomInterval(long j) {
    super(j);
  }
}
