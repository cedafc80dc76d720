/*
 * Property delegate that stores a Float under one key in SharedPreferences and returns
 * defaultValue on reads when the key is absent.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

internal class FloatPrefDelegate(
    prefs: SharedPreferences,
    prefKey: String,
    private val defaultValue: Float
) : BasePreference<Float>(prefs, prefKey) {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        val prefs = this.prefs
        return prefs.getFloat(this.prefKey, this.defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // apply() makes the new value visible to reads at once but saves it to disk in the
        // background.
        this.prefs.edit().putFloat(this.prefKey, value).apply()
    }
}
