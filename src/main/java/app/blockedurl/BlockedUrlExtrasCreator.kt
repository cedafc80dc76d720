/*
 * Rebuilds BlockedUrlExtras from a Parcel, reading the URL, the descriptor and two strings in the
 * order writeToParcel wrote them.
 */
package app.blockedurl

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

internal class BlockedUrlExtrasCreator : Parcelable.Creator<BlockedUrlExtras> {
    override fun createFromParcel(parcel: Parcel): BlockedUrlExtras {
        // The !! assertions throw NullPointerException if a field was read back as null. The cast
        // throws if the serialized value is not a URL.
        return BlockedUrlExtras(
            parcel.readSerializable() as URL,
            parcel.readParcelable<ThreatDescriptor>(BlockedUrlExtras::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<BlockedUrlExtras?> =
        arrayOfNulls(size)
}
