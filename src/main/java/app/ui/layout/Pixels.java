/*
 * Coil dimension holding a positive pixel count. Equality and hash are the count itself, and
 * toString prints just the digits.
 */
package app.ui.layout;

import coil.size.Dimension;

import org.jetbrains.annotations.NotNull;

public final class Pixels extends Dimension {
   public final int px;

   public Pixels(int px) {
      this.px = px;
      // The field is set before the check, but a count of 0 or below still throws
      // IllegalArgumentException, so Pixels(0) never completes.
      if(px <= 0) {
         String message = "px must be > 0.";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      return other instanceof Pixels && this.px == ((Pixels)other).px;
   }

   @Override
   public final int hashCode() {
      return this.px;
   }

   @Override
   @NotNull
   public String toString() {
      return String.valueOf(this.px);
   }
}
