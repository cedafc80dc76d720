/*
 * Maps each boolean item to the accessibility permission checker's current service state, ignoring
 * the incoming value.
 */
package safebrowsing2;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class LoginStateMapper implements Function {
   public final AccessibilityPermissionChecker state;

   public LoginStateMapper(AccessibilityPermissionChecker state) {
      this.state = state;
   }

   @NotNull
   public final Boolean apply(boolean value) {
      // The argument is unused. The result reflects the checker's state when each item arrives.
      return this.state.isServiceEnabled();
   }

   @Override
   public final Object apply(Object value) {
      return apply(((Boolean) value).booleanValue());
   }
}
