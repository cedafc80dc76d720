/*
 * Supplies the storage pieces. It opens a private SharedPreferences file, wraps it in
 * UserPreferences through the given factory, and exposes the storage-backed timetable factory.
 */
package talnevan

import android.content.Context
import android.content.SharedPreferences
import app.prefs.UserPreferences
import app.prefs2.StorageFactory

object TalnevanModule {
    internal fun prefs(context: Context): SharedPreferences {
        // Private prefs file "talnevan"; renaming it abandons all previously stored values.
        return context.getSharedPreferences("talnevan", Context.MODE_PRIVATE)
    }

    internal fun storage(prefs: SharedPreferences, factory: StorageFactory): UserPreferences {
        return factory.createStorage(prefs)
    }

    /**
     * Returns the same instance typed as the interface, so callers depend only on
     * TimeTableFactory.
     */
    internal fun provideTimeTableFactory(factory: StorageTimetableFactory): TimeTableFactory = factory
}
