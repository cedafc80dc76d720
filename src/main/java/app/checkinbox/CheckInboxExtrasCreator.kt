/*
 * Rebuilds CheckInboxExtras from a Parcel by reading three strings in the order writeToParcel
 * wrote them.
 */
package app.checkinbox

import android.os.Parcel
import android.os.Parcelable

class CheckInboxExtrasCreator : Parcelable.Creator<CheckInboxExtras> {
    override fun createFromParcel(parcel: Parcel): CheckInboxExtras {
        // Each !! throws if the string read back is null.
        return CheckInboxExtras(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CheckInboxExtras?> {
        return arrayOfNulls(size)
    }
}
