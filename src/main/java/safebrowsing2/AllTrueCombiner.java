/*
 * Combines three booleans into true only when all three are true. It is a shared Function3 for
 * operators that merge three boolean sources.
 */
package safebrowsing2;

import io.reactivex.rxjava3.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class AllTrueCombiner implements Function3<Boolean, Boolean, Boolean, Boolean> {
   public static final AllTrueCombiner INSTANCE = new AllTrueCombiner();

   @NotNull
   public final Boolean apply(boolean first, boolean second, boolean third) {
      boolean result;
      // Example: (true, true, false) gives false. Only (true, true, true) gives true.
      if (first && second && third) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Boolean apply(Boolean first, Boolean second, Boolean third) {
      // The generic overload unboxes all three arguments, so a null argument throws
      // NullPointerException before combining.
      return apply(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue(), ((Boolean) third).booleanValue());
   }
}
