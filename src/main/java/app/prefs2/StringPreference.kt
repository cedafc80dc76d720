/*
 * Non-null String delegate over prefKey: reads fall back to defaultValue when the key is absent or
 * the platform returns null, and writes store the value with apply.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

internal class StringPreference(
  prefs: SharedPreferences,
  prefKey: String,
  private val defaultValue: String
) : BasePreference<String>(prefs, prefKey) {
  override fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): String {
    return prefs.getString(prefKey, defaultValue) ?: defaultValue
  }

  override fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: String
  ) {
    prefs.edit().putString(prefKey, value).apply()
  }
}
