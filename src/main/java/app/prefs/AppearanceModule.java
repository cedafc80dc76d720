package app.prefs;

import com.google.common.base.Optional;

public final class AppearanceModule {
  // Falls back to the empty provider when no implementation is present.
  public AppearanceProvider provideImplementation(Optional optional) {
    // The cast throws ClassCastException if d returns anything but a provider.
    return (AppearanceProvider) optional.or(AppearanceProvider.Companion.getEMPTY());
  }
}
