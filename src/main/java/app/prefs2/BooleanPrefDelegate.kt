/*
 * Property delegate that reads one Boolean from SharedPreferences under a fixed key, falling back
 * to defaultValue when the key is absent; writes go through commit or apply depending on
 * useCommit.
 */
package app.prefs2

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class BooleanPrefDelegate internal constructor(
    prefs: SharedPreferences,
    prefKey: String,
    private val useCommit: Boolean,
    val defaultValue: Boolean
) : BasePreference<Boolean>(prefs, prefKey) {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return this.prefs.getBoolean(this.prefKey, this.defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        val editor = prefs.edit().putBoolean(this.prefKey, value)
        // commit() blocks until the write is saved, while apply() updates memory at once and saves
        // to disk in the background.
        if (useCommit) editor.commit() else editor.apply()
    }
}
