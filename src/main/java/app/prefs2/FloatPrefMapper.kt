/*
 * Reads the float stored under the incoming key, or the default when absent; a stored non-float
 * throws ClassCastException.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

internal class FloatPrefMapper(
        private val prefs: SharedPrefsStorage,
        private val defaultValue: Float
) : Function<String, Float> {

    override fun apply(prefKey: String) =
            prefs.prefs.getFloat(prefKey, defaultValue)
}
