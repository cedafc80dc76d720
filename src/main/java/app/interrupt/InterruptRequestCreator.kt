/*
 * Parcelable creator that rebuilds InterruptRequest through its Parcel constructor and allocates
 * null-filled arrays.
 */
package app.interrupt

import android.os.Parcel
import android.os.Parcelable

class InterruptRequestCreator : Parcelable.Creator<InterruptRequest> {
        override fun createFromParcel(parcel: Parcel) = InterruptRequest(parcel)

        override fun newArray(size: Int): Array<InterruptRequest?> = arrayOfNulls(size)
    }
