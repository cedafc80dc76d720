/*
 * Restores a ScanReason from its written constant name; an unknown name makes valueOf throw.
 */
package app.scan.events

import android.os.Parcel
import android.os.Parcelable

class ScanReasonCreator : Parcelable.Creator<ScanReason> {
    override fun createFromParcel(source: Parcel): ScanReason =
        ScanReason.valueOf(source.readString()!!)

    override fun newArray(size: Int): Array<out ScanReason?> = arrayOfNulls(size)
}
