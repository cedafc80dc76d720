/*
 * Builds an IntentFilter for app package installs and removals.
 */
package app.install;

import android.content.IntentFilter;

import app.ui.IntentExtensionsKt;

import org.jetbrains.annotations.NotNull;

public final class IntentFilters {
   @NotNull
   public final IntentFilter buildAppInstallationChangeIntentFilter() {
      // Both actions go on one filter, so a single receiver hears additions and removals. Package
      // broadcasts carry a package: data URI.
      return IntentExtensionsKt.withPackageScheme(IntentExtensionsKt.withAction(IntentExtensionsKt.withAction(new IntentFilter(), "android.intent.action.PACKAGE_ADDED"), "android.intent.action.PACKAGE_REMOVED"));
   }
}
