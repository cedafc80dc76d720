/*
 * Combines three booleans into one, true when the third is true or when the first is true and the
 * second false; the boxed apply unboxes and delegates to the primitive one.
 */
package app.auth;

import io.reactivex.rxjava3.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class BooleanCombiner implements Function3<Boolean, Boolean, Boolean, Boolean> {
	@NotNull
	public static final BooleanCombiner INSTANCE = new BooleanCombiner();

	@NotNull
	public final Boolean apply(boolean isActive, boolean isLoginPending, boolean isLoggedOut) {
		// Example: (true, true, false) gives false, while (false, false, true) gives true.
		return (isLoggedOut || (isActive && !isLoginPending));
	}

	@Override
	public final Boolean apply(Boolean first, Boolean second, Boolean third) {
		// A null argument throws NullPointerException when it is unboxed.
		return this.apply((boolean) (Boolean) first, (boolean) (Boolean) second, (boolean) (Boolean) third);
	}
}
