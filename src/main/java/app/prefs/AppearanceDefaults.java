/*
 * Holds the fallback AppearanceProvider, an AppAppearanceSource. AppearanceModule returns it when
 * its Optional is absent, and AppearanceProvider.Companion points here.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;

public final class AppearanceDefaults {
  public static final AppearanceDefaults INSTANCE;
  @NotNull
  private static final AppearanceProvider EMPTY;

  @NotNull
  public final AppearanceProvider getEMPTY() {
    return EMPTY;
  }

  static {
    AppearanceDefaults instance = new AppearanceDefaults();
    // INSTANCE is assigned before EMPTY, but both are set within this one static initializer.
    INSTANCE = instance;
    EMPTY = (AppearanceProvider)(new AppAppearanceSource());
  }
}
