/*
 * Property delegate for a nullable value stored as JSON text under one key. Reads pass the value
 * and the Moshi adapter to getJson, and writes pass them to putJson.
 */
package app.prefs2

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KProperty

internal class JsonPrefDelegate(
    prefs: SharedPreferences,
    prefKey: String,
    val defaultValue: Any?,
    private val jsonAdapter: JsonAdapter<Any?>
) : BasePreference<Any?>(prefs, prefKey) {
    public override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return getJson(this.prefs, this.prefKey, this.defaultValue, this.jsonAdapter)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        putJson(this.prefs, this.prefKey, value, this.jsonAdapter)
    }
}
