package talnevan;

/**
 * Refresh interval of a [TalnevanType], in milliseconds.
 */
public abstract class RefreshInterval {

  /**
   * The length in milliseconds, which also forms the suffix of TalnevanType registry ids.
   */
  public final long millis;

  public RefreshInterval(long j) { this.millis = j; }
}
