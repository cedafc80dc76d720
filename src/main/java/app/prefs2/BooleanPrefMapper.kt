/*
 * Maps any input string to the boolean stored under the fixed prefKey, or the default when absent;
 * the input is ignored.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

internal class BooleanPrefMapper(
        private val prefs: SharedPrefsStorage,
        private val prefKey: String,
        private val defaultValue: Boolean
) : Function<String, Boolean> {

    override fun apply(key: String) =
            prefs.prefs.getBoolean(prefKey, defaultValue)
}
