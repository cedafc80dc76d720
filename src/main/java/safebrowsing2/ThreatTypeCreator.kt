/*
 * Restores a ThreatType from the name written by writeToParcel. A null or unrecognised name throws
 * instead of falling back to a default.
 */
package safebrowsing2

import android.os.Parcel
import android.os.Parcelable

class ThreatTypeCreator : Parcelable.Creator<ThreatType> {
    override fun createFromParcel(parcel: Parcel): ThreatType =
        ThreatType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<out ThreatType?> = arrayOfNulls(size)
}
