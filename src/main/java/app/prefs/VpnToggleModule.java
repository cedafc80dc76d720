package app.prefs;

import com.google.common.base.Optional;

public final class VpnToggleModule {
  // Falls back to the empty provider when no implementation is present.
  public VpnToggleProvider provideImplementation(Optional optional) {
    // The cast throws ClassCastException if d returns anything but a provider.
    return (VpnToggleProvider) optional.or(VpnToggleProvider.Companion.getEMPTY());
  }
}
