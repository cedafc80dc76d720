/*
 * Creates a DataState that holds no data and an idle ActionStatus.
 */
package resultstate;

import org.jetbrains.annotations.NotNull;

public final class StateFactory {
   @NotNull
   public final <T> DataState idle() {
      return new DataState(null, ActionStatus.Companion.idle());
   }
}
