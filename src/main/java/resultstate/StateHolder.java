package resultstate;

import org.jetbrains.annotations.NotNull;

/**
 * Callers should read getT only when getState reports a failure.
 */
public interface StateHolder {
   @NotNull
   ResultState getState();

   Throwable getT();
}
