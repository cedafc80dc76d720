/*
 * Another stateless AbstractEvent subtype, used through its shared INSTANCE constant.
 */
package analytics;

import org.jetbrains.annotations.NotNull;

public final class ReadyEvent extends AbstractEvent {
   @NotNull
   public static final ReadyEvent INSTANCE = new ReadyEvent();
}
