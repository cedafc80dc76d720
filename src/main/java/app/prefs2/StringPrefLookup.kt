/*
 * RxJava function that maps a key to its stored String through getStringNonNull, passing
 * defaultValue as the fallback.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

class StringPrefLookup(
    val prefs: SharedPrefsStorage,
    private val defaultValue: String
) : Function<String, String> {
    override fun apply(key: String): String = getStringNonNull(this.prefs.prefs, key, this.defaultValue)
}
