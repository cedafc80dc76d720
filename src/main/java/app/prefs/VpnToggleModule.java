package app.prefs;

import com.google.common.base.d1_2;

public final class VpnToggleModule {
  // Falls back to the empty provider when no implementation is present.
  public VpnToggleProvider provideImplementation(d1_2 optional) {
    // The cast throws ClassCastException if d returns anything but a provider.
    return (VpnToggleProvider) optional.d(VpnToggleProvider.Companion.getEMPTY());
  }
}
