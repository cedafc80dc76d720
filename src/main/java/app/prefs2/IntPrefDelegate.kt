/*
 * Property delegate that stores an Int under one key in SharedPreferences and returns defaultValue
 * when nothing is stored.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class IntPrefDelegate internal constructor(
    prefs: SharedPreferences,
    prefKey: String,
    val defaultValue: Int
) : BasePreference<Int>(prefs, prefKey) {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return this.prefs.getInt(this.prefKey, this.defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // Asynchronous write: a crash right after this call can lose the value.
        this.prefs.edit().putInt(this.prefKey, value).apply()
    }
}
