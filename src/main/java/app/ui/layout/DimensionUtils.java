/*
 * Helpers for Coil dimensions. Dimension wraps a pixel count and rejects zero or less through
 * Pixels, and pxOrElse returns the pixels, calling the fallback only for any other dimension.
 */
package app.ui.layout;

import coil.size.Dimension;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class DimensionUtils {
   @NotNull
   public static final Pixels Dimension(int px) {
      return new Pixels(px);
   }

   public static final int pxOrElse(@NotNull Dimension dimension, @NotNull Function0<Integer> otherwise) {
      return dimension instanceof Pixels ? ((Pixels)dimension).px : ((Number)otherwise.invoke()).intValue();
   }
}
