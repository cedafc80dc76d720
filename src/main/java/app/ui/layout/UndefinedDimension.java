/*
 * Coil dimension meaning no defined size. A shared INSTANCE is provided, and since equals is not
 * overridden, instances compare by identity.
 */
package app.ui.layout;

import coil.size.Dimension;

import org.jetbrains.annotations.NotNull;

public final class UndefinedDimension extends Dimension {
   @NotNull
   public static final UndefinedDimension INSTANCE = new UndefinedDimension();

   @Override
   @NotNull
   public String toString() {
      return "Dimension.Undefined";
   }
}
