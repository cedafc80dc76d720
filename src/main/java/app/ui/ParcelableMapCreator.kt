/*
 * Parcels a concurrent map as a single JSON string: write serializes it through JSONObject, and
 * create parses that string and copies each key into a new ConcurrentHashMap.
 */
package app.ui

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

@Suppress("EXPERIMENTAL_API_USAGE")
object ParcelableMapCreator : Parceler<ConcurrentHashMap<String, Any?>> {
    override fun create(parcel: Parcel): ConcurrentHashMap<String, Any?> {
        val str = requireNotNull(parcel.readString())
        val map = JSONObject(str)
        // Values come back in JSON form, so nested maps and lists return as JSONObject and
        // JSONArray.
        return map.keys().asSequence().map { it to map[it] }.toMap().let { ConcurrentHashMap(it) }
    }

    override fun ConcurrentHashMap<String, Any?>.write(parcel: Parcel, flags: Int) {
        val string = JSONObject(this).toString()
        parcel.writeString(string)
    }

    override fun newArray(i: Int): Array<ConcurrentHashMap<String, Any?>> {
        return super.newArray(i)
    }
}
