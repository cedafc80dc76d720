/*
 * Cache key built from a string plus string extras; it writes the key, an entry count, then
 * alternating key and value strings, the order CacheKeyCreator reads back.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    private companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = CacheKeyCreator()
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val srcKey: String = key
        dest.writeString(srcKey)
        val extras = extras
        // Writing the count first tells the reader how many pairs follow; empty extras write just
        // 0.
        dest.writeInt(extras.size)
        extras.entries.forEach { (key, value) ->
            val lKey = key
            val lValue = value
            dest.writeString(lKey)
            dest.writeString(lValue)
        }
    }
}
