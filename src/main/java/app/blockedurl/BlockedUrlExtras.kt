/*
 * Carries the blocked-URL screen's arguments through a Parcel: the URL, its threat descriptor, the
 * browser package and the placement. writeToParcel writes them in a fixed order, and
 * BlockedUrlExtrasCreator must read them back in that same order. The URL is written as a
 * Serializable and the label as a Parcelable.
 */
package app.blockedurl

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

data class BlockedUrlExtras(
        val url: URL,
        val label: ThreatDescriptor,
        val browserPackage: String,
        val placement: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(url)
        out.writeParcelable(label, flags)
        out.writeString(browserPackage)
        out.writeString(placement)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BlockedUrlExtras> = BlockedUrlExtrasCreator()
    }
}
