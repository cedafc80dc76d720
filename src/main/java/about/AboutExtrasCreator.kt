/*
 * Rebuilds AboutExtras from a Parcel by reading its two strings in writeToParcel's order, and a
 * null string throws.
 */
package about

import android.os.Parcel
import android.os.Parcelable

class AboutExtrasCreator : Parcelable.Creator<AboutExtras> {
    override fun createFromParcel(parcel: Parcel) = AboutExtras(
        sourcePlacement = parcel.readString()!!,
        sourceAction = parcel.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<AboutExtras>(size)
}
