/*
 * Serves several dependency bindings through one Provider class, choosing which factory to call by
 * the integer id fixed at construction. Ids 0 to 3 return the executor, database name, schema
 * version and store configuration, id 4 returns the event clock, and every other id returns the
 * uptime clock.
 */
package app.dispatch2

import com.google.android.datatransport.runtime.ExecutionModule
import com.google.android.datatransport.runtime.time.TimeModule
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule
import javax.inject.Provider

/** Returns the binding selected by [switchId]. */
class SwitchingProvider<T>(@JvmField val switchId : Int) : Provider<T> {
  /**
   * Because of erasure the cast is unchecked, so asking for the wrong T with a given id fails only
   * later, where the value is used, with ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    return when (switchId) {
      // A null from this factory becomes a NullPointerException instead of flowing out as a
      // non-null T.
      0 -> (ExecutionModule.executor()
          ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
      1 -> (EventStoreModule.dbName()
          ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
      2 -> EventStoreModule.schemaVersion() as T
      3 -> (EventStoreModule.storeConfig()
          ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
      4 ->
          when (switchId) {
            // switchId is always 4 in this branch, so the event clock is returned.
            4 -> TimeModule.eventClock()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            else -> TimeModule.uptimeClock()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
          } as
              T
      else ->
          when (switchId) {
            // switchId is never 4 in this branch, so the uptime clock is returned; for example, id
            // 7 and id -1 both yield it.
            4 -> TimeModule.eventClock()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            else -> TimeModule.uptimeClock()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
          } as
              T
    }
  }
}
