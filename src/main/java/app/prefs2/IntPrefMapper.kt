/*
 * Reads the int stored under the incoming key, or the default when absent; other stored types
 * throw ClassCastException.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

internal class IntPrefMapper(
        private val prefs: SharedPrefsStorage,
        private val defaultValue: Int
) : Function<String, Int> {

    override fun apply(prefKey: String) =
            prefs.prefs.getInt(prefKey, defaultValue)
}
