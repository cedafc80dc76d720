/*
 * Rebuilds a WhitelistItem by reading the url and then the LocalDateTime, in the order
 * writeToParcel wrote them; a null url makes the !! throw.
 */
package app.notifications

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class WhitelistItemCreator : Parcelable.Creator<WhitelistItem> {

    override fun createFromParcel(parcel: Parcel): WhitelistItem {
        return WhitelistItem(
            parcel.readString()!!,
            parcel.readSerializable() as LocalDateTime
        )
    }

    override fun newArray(size: Int): Array<WhitelistItem?> {
        return arrayOfNulls(size)
    }

}
