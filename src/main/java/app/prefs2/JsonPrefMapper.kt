/*
 * Maps a preference key to an Optional of the value that getJson reads with the given Moshi
 * adapter from the shared preferences.
 */
package app.prefs2

import com.google.common.base.Optional
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.functions.Function

internal class JsonPrefMapper<T : Any>(
        private val prefs: SharedPrefsStorage,
        private val adapter: JsonAdapter<T>
) : Function<String, Optional<T>> {

    override fun apply(prefKey: String) =
            getJson(prefs.prefs, prefKey, adapter)
}
