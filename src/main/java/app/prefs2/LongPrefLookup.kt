/*
 * RxJava function that maps a key to the Long stored in the wrapped SharedPreferences, or to
 * defaultValue when none is stored.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

class LongPrefLookup(
    val prefs: SharedPrefsStorage,
    private val defaultValue: Long
) : Function<String, Long> {
    override fun apply(key: String): Long =
        this.prefs.prefs.getLong(key, this.defaultValue)
}
