/*
 * Lists three browsers with their Android package names and exposes one shared
 * BrowserSupportChecker as Companion.
 */
package safebrowsing2;

import org.jetbrains.annotations.NotNull;

public enum SupportedBrowser {
   SAMSUNG("com.sec.android.app.sbrowser"),
   CHROME("com.android.chrome"),
   FIREFOX("org.mozilla.firefox");

   @NotNull
   public static final BrowserSupportChecker Companion = new BrowserSupportChecker();
   @NotNull
   private final String packageName;

   /**
    * Each constant stores its package name here, and getPackageName returns that exact string.
    */
   SupportedBrowser(String packageName) {
      this.packageName = packageName;
   }

   @NotNull
   public final String getPackageName() {
      return this.packageName;
   }
}
