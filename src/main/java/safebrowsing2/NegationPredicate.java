/*
 * Passes only false boolean items through a filter, using one shared instance.
 */
package safebrowsing2;

import io.reactivex.rxjava3.functions.Predicate;

public final class NegationPredicate implements Predicate {
   public static final NegationPredicate INSTANCE = new NegationPredicate();

   @Override
   public final boolean test(Object value) {
      boolean result;
      // A null item fails unboxing with NullPointerException rather than counting as false.
      if (!(Boolean) value) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
