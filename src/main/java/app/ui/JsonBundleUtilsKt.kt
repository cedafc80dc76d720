/*
 * Reshapes collections, maps and Bundles, mostly to turn Bundle contents into JSON. Bundle values
 * pass through wrap, which calls toJSONArray for arrays, and toJSONArray in turn wraps each
 * element.
 */
package app.ui

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun <T> Collection<T>?.nullIfEmpty(): Collection<T>? =
        if (this.isNullOrEmpty()) null else this

fun <T> List<T>?.nullIfEmpty(): List<T>? =
        if (this.isNullOrEmpty()) null else this

/**
 * Drops nulls and blank Strings; other values, even empty collections, are kept.
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.filterNotNullAndNotEmptyValues(): Map<String, Any> {
    return this
            .filter { it.value != null && (it.value !is String || (it.value as String).isNotBlank()) }
            .mapValues { it.value as Any }
}


/**
 * Unchecked cast, valid because filtering leaves no null values.
 */
fun <T> Map<String, T?>.filterNotNullValues(): Map<String, T> {
    return this.filterValues { it != null } as Map<String, T>
}

/**
 * Largest number across all pairs, e.g. [(1,5),(7,2)] gives 7; an empty list throws.
 */
fun List<Pair<Int, Int>>.getMaxValue(): Int {
    return this.flatMap { it.toList() }.reduce { acc, value -> maxOf(acc, value) }
}

/**
 * A limit of -1 disables truncation, giving e.g. {a=1, b=null}.
 */
fun Bundle.joinToString(): String {
    return this.keySet().joinToString(
            separator = ", ",
            prefix = "{",
            postfix = "}",
            limit = -1,
            truncated = "...",
            transform = { key -> "$key=${this[key]}" },
    )
}

/**
 * Existing keys win and patch only adds missing ones: {a=1} merged with {a=2,b=3} is {a=1,b=3}.
 */
fun <T, R> Map<T, R>.mergeWith(patch: Map<T, R>): Map<T, R> {
    return toMutableMap().apply {
        patch.forEach { (key, value) ->
            if (containsKey(key).not()) {
                set(key, value)
            }
        }
    }.toMap()
}

/**
 * Keeps the first count entries in iteration order; a negative count throws.
 */
fun <T, R> Map<T, R>.take(count: Int): Map<T, R> {
    return asSequence().take(count).associate { it.key to it.value }
}

/**
 * Reads primitive and object arrays alike through reflection; a non-array receiver throws
 * JSONException.
 */
@Throws(JSONException::class)
fun Any.toJSONArray(): Any {
    return JSONArray().apply {
        if (!this@toJSONArray.javaClass.isArray) {
            throw JSONException("Not a primitive array: " + this@toJSONArray.javaClass);
        }
        val length = java.lang.reflect.Array.getLength(this@toJSONArray)
        for (i in 0 until length) {
            put(wrap(java.lang.reflect.Array.get(this@toJSONArray, i)))
        }
    }
}

fun Bundle.toJSONObject(): JSONObject {
    return JSONObject().apply {
        for (key in this@toJSONObject.keySet()) {
            // Each value is converted with wrap, and a null value is stored as JSONObject.NULL;
            // put failures are ignored.
            runCatching { wrap(this@toJSONObject.get(key))?.let { put(key, it) } }
        }
    }
}

fun Bundle.toJsonString(): String {
    return this.toJSONObject().toString()
}

fun Bundle.toMapAny() = keySet()
        .fold(mutableMapOf<String, Any?>()) { acc, key ->
            acc[key] = get(key)
            acc
        }

/**
 * Mutates and returns the given bundle; a null value is stored as the string "null".
 */
fun <V> Map<String, V>.toStringBundle(bundle: Bundle): Bundle {
    return entries.fold(bundle) { acc, (key, value) ->
        acc.putString(key, value.toString())
        acc
    }
}

/**
 * Check order matters: null becomes JSONObject.NULL, JSON values and primitives pass unchanged,
 * collections, maps and arrays are converted, other java.* objects become strings, and anything
 * else or any conversion exception gives null.
 */
@Suppress("BooleanMethodIsAlwaysInverted")
fun wrap(o: Any?): Any? {
    if (o == null) {
        return JSONObject.NULL
    }
    if (o is JSONArray || o is JSONObject) {
        return o
    }
    if (o == JSONObject.NULL) {
        return o
    }
    try {
        if (o is Collection<*>) {
            return JSONArray(o)
        } else if (o is Map<*, *>) {
            return JSONObject(o)
        }
        if (o is Boolean ||
                o is Byte ||
                o is Char ||
                o is Double ||
                o is Float ||
                o is Int ||
                o is Long ||
                o is Short ||
                o is String) {
            return o
        }
        if (o.javaClass.isArray) {
            return o.toJSONArray()
        }
        // The package can be null, hence the comparison with true.
        if (o.javaClass.`package`?.name?.startsWith("java.") == true) {
            return o.toString()
        }
    } catch (ignored: Exception) {
    }
    return null
}
