package app.prefs

/**
 * The delegate getters under the names the Kotlin callers use (`by storage.long(...)`); the Java
 * interface cannot declare methods named after Java keywords, so it names them with a trailing `_`.
 */
fun UserPreferences.boolean(key: String, defaultValue: Boolean = false, useCommit: Boolean = false) =
    boolean_(key, defaultValue, useCommit)

fun UserPreferences.int(key: String, defaultValue: Int = 0) = int_(key, defaultValue)

/** A missing key reads as Long.MIN_VALUE unless a default is given: "never saved". */
fun UserPreferences.long(key: String, defaultValue: Long = Long.MIN_VALUE) = long_(key, defaultValue)

fun UserPreferences.float(key: String, defaultValue: Float = 0f) = float_(key, defaultValue)

/** A missing key reads as 0, as the key-only observeLong reads it. */
fun UserPreferences.longEntry(key: String, defaultValue: Long = 0L) = long_(key, defaultValue)
