/*
 * Property delegate that reads and writes a string set under one preference key.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class StringSetPreference(
        prefs: SharedPreferences,
        prefKey: String,
        private val defaultValue: Set<String>
) : BasePreference<Set<String>>(prefs, prefKey) {

    override operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>
    ): Set<String> {
        // Falls back to an empty mutable set only if getStringSet itself returns null.
        return prefs.getStringSet(prefKey, defaultValue) ?: mutableSetOf()
    }

    override operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Set<String>
    ) {
        // apply() updates memory at once, writes to disk asynchronously, and reports no failure.
        prefs.edit().putStringSet(prefKey, value).apply()
    }
}
