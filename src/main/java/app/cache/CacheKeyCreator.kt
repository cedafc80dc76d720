/*
 * Rebuilds a CacheKey from a Parcel by reading the key, a pair count, then that many key and value
 * strings.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

class CacheKeyCreator : Parcelable.Creator<CacheKey> {

    override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): CacheKey {
        val lKey = source.readString()!!
        return CacheKey(lKey, Array(source.readInt()) {
            source.readString()!! to source.readString()!!
        }.toMap())
    }

}
