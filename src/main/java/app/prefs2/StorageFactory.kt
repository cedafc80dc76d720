/*
 * Builds a SharedPrefsStorage for the given SharedPreferences, passing the factory's schedulers to
 * every storage it creates.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs.UserPreferences
import app.rx.Schedulers2

class StorageFactory(private val schedulers: Schedulers2) {
  fun createStorage(prefs: SharedPreferences): UserPreferences {
    return SharedPrefsStorage(prefs, schedulers)
  }
}
