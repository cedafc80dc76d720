/*
 * Singleton RxJava mapper used where a stream must emit Unit.
 */
package talnevan;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

/**
 * Maps any emitted number to [Unit].
 */
public final class ToUnitFunction implements Function {
    public static final ToUnitFunction INSTANCE = new ToUnitFunction();

    @Override
    public final Object apply(Object obj) {
        ((Number) obj).longValue();
        // The input is first cast to Number, so a non-numeric value throws ClassCastException
        // before Unit is returned.
        return Unit.INSTANCE;
    }
}
