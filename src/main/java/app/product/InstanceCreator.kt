/*
 * Rebuilds NoneParcelable from a parcel and creates arrays of it that start filled with null.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

class InstanceCreator : Parcelable.Creator<NoneParcelable> {

    override fun newArray(size: Int): Array<NoneParcelable?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): NoneParcelable {
        // The int is read and then discarded, and every parcel yields the same NoneParcelable.
        parcel.readInt()
        return NoneParcelable
    }
}
