/*
 * Holds a Gson-deserialized key-value map and reads typed values from it, returning the caller's
 * default when a key is missing or holds another type.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Experiments2(
    @SerializedName("map") val map: Map<String, Any>
) {
    fun getBoolean(key: String, defaultValue: Boolean) =
        (map.get(key) as? Boolean) ?: defaultValue

    /**
     * The cast does not convert numbers, so a stored Double or Int yields the default here.
     */
    fun getFloat(key: String, defaultValue: Float) =
        (map.get(key) as? Float) ?: defaultValue

    fun getInt(key: String, defaultValue: Int) =
        (map.get(key) as? Int) ?: defaultValue

    fun getString(key: String, defaultValue: String?) =
        (map.get(key) as? String) ?: defaultValue

    override fun toString() = "Experiments(map=$map)"
}
