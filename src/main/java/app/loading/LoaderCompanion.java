/*
 * Holds one shared EmptyResultLoader, created once when the class loads and returned by getEMPTY.
 */
package app.loading;

import org.jetbrains.annotations.NotNull;

public final class LoaderCompanion {
   public static final LoaderCompanion INSTANCE = new LoaderCompanion();
   @NotNull
   private static final ResultLoader EMPTY = new EmptyResultLoader();

   @NotNull
   public final ResultLoader getEMPTY() {
      return EMPTY;
   }
}
