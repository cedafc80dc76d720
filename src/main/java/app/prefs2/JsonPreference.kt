/*
 * Nullable delegate that stores a value as JSON text under prefKey with a Moshi adapter, reading
 * through getJson and writing through putJson.
 */
package app.prefs2

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KProperty

internal class JsonPreference<T>(
  prefs: SharedPreferences,
  prefKey: String,
  private val jsonAdapter: JsonAdapter<T>
) : BasePreference<T?>(prefs, prefKey) {
  override fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): T? {
    // orNull maps absent to null, so a missing key, empty text and unparseable text all read as
    // null; the unparseable case also removes the key.
    return getJson(prefs, prefKey, jsonAdapter).orNull()
  }

  override fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T?
  ) {
    putJson(prefs, prefKey, value, jsonAdapter)
  }
}
