/*
 * Builds UserPreferences by handing the SharedPreferences straight to the given StorageFactory,
 * with no further logic.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs.UserPreferences

internal object PreferencesStorageProvider {
    internal fun storage(prefs: SharedPreferences, factory: StorageFactory): UserPreferences {
        return factory.createStorage(prefs)
    }
}
