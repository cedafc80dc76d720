/*
 * Rebuilds a UcrEvent from a Parcel, reading the name, the param map and the timestamp in the
 * order UcrEvent.writeToParcel writes them.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import app.ui.ParcelableMapCreator

class EventCreator : Parcelable.Creator<UcrEvent> {
    override fun createFromParcel(parcel: Parcel): UcrEvent =
        UcrEvent(
            parcel.readString()!!,
            ParcelableMapCreator.create(parcel),
            parcel.readLong()
        )

    override fun newArray(size: Int): Array<UcrEvent?> = arrayOfNulls(size)
}
