/*
 * Property delegate that stores a Long under one key in SharedPreferences and returns defaultValue
 * when the key is absent.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

internal class LongPrefDelegate(
    prefs: SharedPreferences,
    prefKey: String,
    private val defaultValue: Long
) : BasePreference<Long>(prefs, prefKey) {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return this.prefs.getLong(this.prefKey, this.defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // apply() updates the value in memory at once and saves it to disk asynchronously.
        this.prefs.edit().putLong(this.prefKey, value).apply()
    }
}
