/*
 * App appearance choices, each with a numeric id and a string key for analytics.
 * AppearanceLookup.byId, exposed as Companion, maps an id back to its constant.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;

public enum AppAppearance {
  AUTO(-1, "auto"),
  DARK(2, "dark"),
  LIGHT(1, "light");

  @NotNull
  public static final AppearanceLookup Companion = new AppearanceLookup();
  private final int id;
  @NotNull
  private final String analyticKey;

  private AppAppearance(int id, String analyticKey) {
    this.id = id;
    this.analyticKey = analyticKey;
  }

  @NotNull
  public final String getAnalyticKey() {
    return this.analyticKey;
  }

  public final int getId() {
    return this.id;
  }
}
