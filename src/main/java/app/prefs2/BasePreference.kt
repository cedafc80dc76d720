/*
 * Abstract property delegate bound to one SharedPreferences instance and key; subclasses implement
 * getValue and setValue using the shared prefs and prefKey.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs.PreferenceDelegate
import kotlin.reflect.KProperty

abstract class BasePreference<T>(
  val prefs: SharedPreferences,
  val prefKey: String
) : PreferenceDelegate<T> {
  abstract override fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): T

  abstract override fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T
  )
}
