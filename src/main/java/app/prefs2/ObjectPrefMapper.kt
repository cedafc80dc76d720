/*
 * Maps a preference key to an object read by getJson with the given Moshi adapter and default
 * value, returning a plain T rather than an Optional.
 */
package app.prefs2

import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.functions.Function

internal class ObjectPrefMapper<T : Any>(
        private val prefs: SharedPrefsStorage,
        private val defaultValue: T,
        private val adapter: JsonAdapter<T>
) : Function<String, T> {

    override fun apply(prefKey: String) =
            getJson(prefs.prefs, prefKey, defaultValue, adapter)
}
