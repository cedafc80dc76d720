/*
 * Filters boolean items, passing only those that differ from the value fixed at construction.
 */
package safebrowsing2;

import io.reactivex.rxjava3.functions.Predicate;


public final class BooleanMismatchPredicate implements Predicate {
   public final boolean expected;

   public BooleanMismatchPredicate(boolean expected) {
      this.expected = expected;
   }

   @Override
   public boolean test(Object value) {
      boolean result;
      // Comparing the boxed item with the primitive unboxes it, so null throws. Example: with
      // expected=true, false passes and true is dropped.
      if ((Boolean) value != this.expected) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
