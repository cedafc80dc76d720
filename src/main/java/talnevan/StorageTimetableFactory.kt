/*
 * Creates a TrackedTimeTable per tag, each sharing the same UserPreferences storage and Clock.
 */
package talnevan

import app.prefs.UserPreferences
import app.time.Clock

class StorageTimetableFactory(
    private val storage: UserPreferences,
    private val time: Clock
) : TimeTableFactory {
    override fun createTimetable(tag: String): TimeTable {
        return TrackedTimeTable(
            storage = storage,
            time = time,
            tag = tag
        )
    }
}
