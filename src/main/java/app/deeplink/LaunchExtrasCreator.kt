/*
 * Rebuilds LaunchExtras from a parcel. It reads the intent with LaunchExtras' class loader, then
 * both strings, which must be non-null or the !! throws.
 */
package app.deeplink

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class LaunchExtrasCreator : Parcelable.Creator<LaunchExtras> {

    override fun createFromParcel(parcel: Parcel): LaunchExtras {
        return LaunchExtras(
            parcel.readParcelable<Intent>(LaunchExtras::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<LaunchExtras?> {
        return arrayOfNulls(size)
    }
}
