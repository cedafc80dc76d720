/*
 * Holds one shared NoopConfigSource, returned by getEMPTY, for callers that need a ConfigSource
 * which stores and yields nothing.
 */
package app.cdms;

import org.jetbrains.annotations.NotNull;

public final class ConfigSourceCompanion {
  public static final ConfigSourceCompanion INSTANCE = new ConfigSourceCompanion();

  @NotNull
  private static final ConfigSource EMPTY = (ConfigSource)(new NoopConfigSource());

  @NotNull
  public final ConfigSource getEMPTY() {
     return EMPTY;
  }
}
