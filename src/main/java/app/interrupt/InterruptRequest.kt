/*
 * Parcelable id-and-stop-reason request; the parcel holds id then stopReason, and reading must
 * keep that order.
 */
package app.interrupt

import android.os.Parcel
import android.os.Parcelable

data class InterruptRequest(val id: String, val stopReason: Int) : Parcelable {
    /**
     * The !! fails with a NullPointerException if the parcel holds a null string for id.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt()) {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(stopReason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterruptRequest> = InterruptRequestCreator()
    }

    override fun toString() = StringBuilder().append("ParcelableInterruptRequest(id=").append(id).append(", stopReason=")
        .append(stopReason)
        .append(')')
        .toString()
}
