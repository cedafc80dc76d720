/*
 * Combines three booleans into true only when the first two are false and the third is true. The
 * rule is the same as in NeitherAndLastCombiner.
 */
package safebrowsing2;

import io.reactivex.rxjava3.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class OnlyLastTrueCombiner implements Function3<Boolean, Boolean, Boolean, Boolean> {
   public static final OnlyLastTrueCombiner INSTANCE = new OnlyLastTrueCombiner();

   @NotNull
   public final Boolean apply(boolean first, boolean second, boolean third) {
      boolean result;
      // Example: (false, false, true) gives true. (false, true, true) and (false, false, false)
      // give false.
      if (!first && !second && third) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Boolean apply(Boolean first, Boolean second, Boolean third) {
      // Unboxes the three arguments, so any null argument throws NullPointerException.
      return apply(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue(), ((Boolean) third).booleanValue());
   }
}
