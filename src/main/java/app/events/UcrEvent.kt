/*
 * Holds one named event: its name, a concurrent mutable param map and a creation timestamp, which
 * is also stored as the "time" param. Builders create it through the map constructors and may then
 * chain addParam or addParams, which change the same instance. As a Parcelable it writes the name,
 * params and timestamp in the order EventCreator reads them back.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import app.ui.ParcelableMapCreator
import app.ui.filterNotNullValues
import java.util.concurrent.ConcurrentHashMap

data class UcrEvent(
    val eventName: String,
    private val eventParams: ConcurrentHashMap<String, Any>,
    val timestamp: Long
) : Parcelable {
    constructor(
        eventName: String,
        paramMap: Map<String, Any?>,
        timestamp: Long
    ) :
    this(
        eventName,
        // Null values are dropped and the timestamp is also stored as "time".
        ConcurrentHashMap<String, Any>().apply {
            putAll(paramMap.filterNotNullValues())
            // This is set after putAll, so any "time" key in paramMap is replaced by the
            // timestamp.
            this["time"] = timestamp
        },
        timestamp
    )

    constructor(eventName: String, paramMap: Map<String, Any?>) : this(
        eventName,
        paramMap,
        System.currentTimeMillis()
    )

    val params: Map<String, Any> get() = eventParams

    fun addParam(key: String, value: Any?, overwrite: Boolean = true) = apply {
        // A null value is ignored, and with overwrite false an existing key keeps its old value.
        if (value != null && (!eventParams.containsKey(key) || overwrite)) {
            eventParams[key] = value
        }
    }

    fun addParams(vararg pairs: Pair<String, Any?>) = apply {
        pairs.forEach {
            addParam(it.first, it.second, true)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(eventName)
            with(ParcelableMapCreator) { @Suppress("UNCHECKED_CAST") (eventParams as ConcurrentHashMap<String, Any?>).write(out, flags) }
            writeLong(timestamp)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UcrEvent> = EventCreator()
    }
}
