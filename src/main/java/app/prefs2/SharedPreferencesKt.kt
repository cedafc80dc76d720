/*
 * Helpers that store values as JSON strings in SharedPreferences and read them back, treating a
 * missing or empty string as no value. The readers parse with a Moshi adapter and, on a parse
 * exception, log the error and repair the stored entry so later reads take the no-value path.
 */
package app.prefs2

import android.content.SharedPreferences
import com.google.common.base.Optional
import com.squareup.moshi.JsonAdapter
import timber.log.Timber

fun getStringNonNull(
  preferences: SharedPreferences,
  key: String,
  defaultValue: String
): String {
  // getString is a platform call, so the elvis keeps the result non-null for callers.
  return preferences.getString(key, defaultValue) ?: defaultValue
}

fun <T> putJson(
  preferences: SharedPreferences,
  key: String,
  o: T?,
  adapter: JsonAdapter<T>
) {
  // A null object writes a null string, which the editor treats as removing the key.
  preferences.edit().putString(key, if (o == null) null else adapter.toJson(o)).apply()
}

fun <T> getJson(
  preferences: SharedPreferences,
  key: String,
  adapter: JsonAdapter<T>
): Optional<T> {
  val stringNonNull = getStringNonNull(preferences, key, "")
  return if (stringNonNull.length == 0) {
    Optional.absent()
  } else Optional.fromNullable(
      runCatching { adapter.fromJson(stringNonNull) }
          .onFailure {
            Timber.e(
                it,
                """
                            Failed to get JSON for $key with $adapter.
                            This may cause update migration issues!
                            Removing this key & returning absent optional.
                        """.trimIndent()
            )
            // Removing the key makes the next read return absent at once instead of failing again.
            preferences.edit()
                .remove(key)
                .apply()
          }
          .getOrNull()
  )
}

fun <T> getJson(
  preferences: SharedPreferences,
  key: String,
  defaultValue: T,
  adapter: JsonAdapter<T>
): T {
  val stringNonNull = getStringNonNull(preferences, key, "")
  return if (stringNonNull.length == 0) {
    defaultValue
  } else runCatching { adapter.fromJson(stringNonNull) }
      .onFailure {
        Timber.e(
            it,
            """
                            Failed to get JSON for $key with $adapter.
                            This may cause update migration issues!
                            Setting & returning default value
                        """.trimIndent()
        )
        // Writing the default back replaces the unparseable text, so later reads parse it; a parse
        // that yields null also returns the default.
        putJson(preferences, key, defaultValue, adapter)
      }
      .getOrNull() ?: defaultValue
}
