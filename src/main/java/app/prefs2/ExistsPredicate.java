package app.prefs2;

import io.reactivex.rxjava3.functions.Predicate;

public final class ExistsPredicate implements Predicate {
   public final PrefsProvider checker;
   public final String path;

   public ExistsPredicate(PrefsProvider checker, String path) {
      this.checker = checker;
      this.path = path;
   }

   @Override
   public final boolean test(Object value) {
      ((Boolean)value).booleanValue();
      return this.checker.exists(this.path);
   }
}
