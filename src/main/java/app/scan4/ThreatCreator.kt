/*
 * Lets Android rebuild Threat values and arrays of them from parcels, reading fields in the order
 * they were written.
 */
package app.scan4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a Threat back in the field order of Threat.writeToParcel.
 */
class ThreatCreator : Parcelable.Creator<Threat> {
    /**
     * The class-loader overload of readParcelable is deprecated on newer API levels. The seven
     * strings throw on null, while the Uri and the last string may be null.
     */
    @Suppress("DEPRECATION")
    override fun createFromParcel(source: Parcel): Threat = Threat(
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable(Uri::class.java.classLoader),
        source.readLong(),
        source.readString(),
    )

    /**
     * Every slot starts null.
     */
    override fun newArray(size: Int): Array<Threat?> = arrayOfNulls(size)
}
