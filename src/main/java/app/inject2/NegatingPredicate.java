/*
 * Returns the negation of a Boolean through one shared instance; null input fails with
 * NullPointerException on unboxing.
 */
package app.inject2;

import io.reactivex.rxjava3.functions.Predicate;

public final class NegatingPredicate implements Predicate{
    public static final NegatingPredicate INSTANCE = new NegatingPredicate();

    @Override
    public final boolean test(Object value) {
        return !(Boolean)value;
    }

}
