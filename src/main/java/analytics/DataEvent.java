/*
 * Stateless AbstractEvent subtype, normally used through its shared INSTANCE constant.
 */
package analytics;

import org.jetbrains.annotations.NotNull;

public final class DataEvent extends AbstractEvent {
   @NotNull
   public static final DataEvent INSTANCE = new DataEvent();
}
