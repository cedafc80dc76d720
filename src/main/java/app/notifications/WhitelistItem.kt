/*
 * A parcelable whitelisted link with its creation time, written as the url string then a
 * serialized LocalDateTime; WhitelistItemCreator reads them back in that order.
 */
package app.notifications

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class WhitelistItem(override val url: String, override val creationTime: LocalDateTime) :
    TimedLink, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeSerializable(creationTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhitelistItem> = WhitelistItemCreator()
    }
}
