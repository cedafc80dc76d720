/*
 * RxJava predicate whose result depends only on whether path exists in UserPreferences, not on the
 * emitted flag.
 */
package app.prefs2;

import io.reactivex.rxjava3.functions.Predicate;

public final class ExistsPredicate implements Predicate {
   public final app.prefs.UserPreferences checker;
   public final String path;

   public ExistsPredicate(app.prefs.UserPreferences checker, String path) {
      this.checker = checker;
      this.path = path;
   }

   @Override
   public final boolean test(Object value) {
      ((Boolean)value).booleanValue();
      return this.checker.exists(this.path);
   }
}
