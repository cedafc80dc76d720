package app.product

import android.os.Parcel
import android.os.Parcelable

/**
 * The model that carries nothing: one shared instance. It parcels as a single int, which
 * [InstanceCreator] skips when it reads it back.
 */
object NoneParcelable : ParcelableModel() {

    @JvmField
    val CREATOR: Parcelable.Creator<NoneParcelable> = InstanceCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
