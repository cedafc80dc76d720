/*
 * Typed shortcuts over UserPreferences. Each casts the receiver to SharedPrefsStorage, so any
 * other implementation throws ClassCastException. Reads fall back to false, 0, 0L or an empty
 * string. observeChanges narrows the storage's changed-key stream to a single key.
 */
package app.prefs

import app.prefs2.SharedPrefsStorage
import io.reactivex.rxjava3.core.Observable

fun UserPreferences.getBoolean(key: String, defaultValue: Boolean = false) =
    (this as SharedPrefsStorage).boolean(key, defaultValue, false)

fun UserPreferences.getInt(key: String) =
    (this as SharedPrefsStorage).int(key, 0)

fun UserPreferences.getLong(key: String) =
    (this as SharedPrefsStorage).long(key, 0L)

fun UserPreferences.observeBoolean(key: String): Observable<Boolean> {
    return (this as SharedPrefsStorage).observeBoolean(key, false)
}

fun UserPreferences.observeLong(key: String): Observable<Long> {
    return (this as SharedPrefsStorage).observeLong(key, 0L)
}

fun UserPreferences.getString(key: String) =
    (this as SharedPrefsStorage).string(key, "")

/**
 * Watching "a" while keys "a", "b", "a" change yields two Unit emissions.
 */
fun UserPreferences.observeChanges(key: String): Observable<Unit> =
    (this as SharedPrefsStorage).observeChanges()
        .filter(KeyMatchPredicate(key))
        .map(ToUnitFunction)

/**
 * Accepts Long, Boolean, Int, String or Float; any other type, such as Double, throws
 * IllegalArgumentException.
 */
fun UserPreferences.validateType(value: Any) {
    if (value !is Long &&
        value !is Boolean &&
        value !is Int &&
        value !is String &&
        value !is Float
    ) {
        throw IllegalArgumentException("Unsupported value type")
    }
}
