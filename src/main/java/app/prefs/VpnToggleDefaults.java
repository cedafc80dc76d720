package app.prefs;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the fallback VpnToggleProvider, a DefaultVpnOnToggle. VpnToggleModule returns it when its
 * Optional is absent.
 */
public final class VpnToggleDefaults {
  public static final VpnToggleDefaults INSTANCE;
  @NotNull
  private static final VpnToggleProvider EMPTY;

  @NotNull
  public final VpnToggleProvider getEMPTY() {
    return EMPTY;
  }

  static {
    VpnToggleDefaults instance = new VpnToggleDefaults();
    INSTANCE = instance;
    // EMPTY is built once in this static initializer and returned by every getEMPTY call.
    EMPTY = (VpnToggleProvider)(new DefaultVpnOnToggle());
  }
}
