/*
 * RxJava function that returns the string set stored under a key, or defaultValues when the key is
 * absent.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

class StringSetPrefLookup(
    val prefs: SharedPrefsStorage,
    val defaultValues: Set<String>
) : Function<String, Set<String>> {
    override fun apply(key: String): Set<String> {
        val sharedPrefs = this.prefs.prefs
        // requireNotNull throws IllegalArgumentException if the lookup still yields null.
        return requireNotNull(sharedPrefs.getStringSet(key, this.defaultValues))
    }
}
