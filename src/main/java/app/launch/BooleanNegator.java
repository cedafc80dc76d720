/*
 * Stateless Rx Function that inverts a boolean, so true becomes false.
 */
package app.launch;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class BooleanNegator implements Function<Boolean, Boolean> {
    public static final BooleanNegator INSTANCE = new BooleanNegator();

    @NotNull
    public Boolean apply(boolean isStubMode) {
        return !isStubMode;
    }

    @Override
    public Boolean apply(Boolean isStubMode) {
        // Unboxing makes a null input throw NullPointerException.
        return apply(isStubMode.booleanValue());
    }
}
