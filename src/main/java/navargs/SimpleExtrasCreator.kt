/*
 * Rebuilds SimpleExtras from a parcel, reading placement and then action, and turns a null string
 * into an empty one.
 */
package navargs

import android.os.Parcel
import android.os.Parcelable

internal class SimpleExtrasCreator : Parcelable.Creator<SimpleExtras> {
    override fun createFromParcel(parcel: Parcel): SimpleExtras =
        SimpleExtras(parcel.readString().orEmpty(), parcel.readString().orEmpty())

    override fun newArray(size: Int): Array<SimpleExtras?> = arrayOfNulls(size)
}
