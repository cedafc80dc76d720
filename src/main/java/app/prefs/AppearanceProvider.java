/*
 * Source of the current app appearance and a stream of its changes. Companion exposes the fallback
 * provider from AppearanceDefaults.
 */
package app.prefs;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface AppearanceProvider {
  @NotNull
  AppearanceDefaults Companion = AppearanceDefaults.INSTANCE;

  void init();

  @NotNull
  AppAppearance getAppAppearance();

  @NotNull
  Observable<AppAppearance> getAppAppearanceStream();
}
