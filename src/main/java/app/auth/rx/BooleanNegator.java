/*
 * RxJava predicate that negates each Boolean it tests, so a filter with it passes only false
 * values.
 */
package app.auth.rx;

import io.reactivex.rxjava3.functions.Predicate;

public final class BooleanNegator implements Predicate {
  public static final BooleanNegator INSTANCE_NEGATOR = new BooleanNegator();

  @Override
  public final boolean test(Object value) {
    return !(Boolean) value;
  }
}
