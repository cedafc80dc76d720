/*
 * Maps a boolean flag to true only when the flag is set and the view model's permission checker
 * reports its service as not enabled.
 */
package app.safebrowsing3;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

import safebrowsing2.AccessibilityPermissionChecker;

public final class AccessGateMapper implements Function {
   public final SafeBrowsingSettingsViewModel holder;

   public AccessGateMapper(SafeBrowsingSettingsViewModel holder) {
      this.holder = holder;
   }

   @NotNull
   public final Boolean apply(boolean enabled) {
      boolean result;
      // The && short-circuits, so the checker is not queried for false. Example: (true, service
      // off) gives true, (true, service on) gives false, and false gives false.
      if (enabled && !((AccessibilityPermissionChecker) SafeBrowsingSettingsViewModel.access$getSafeBrowsingPermissionsUseCase$p(this.holder)).isServiceEnabled()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object apply(Object value) {
      return apply(((Boolean) value).booleanValue());
   }
}
