/*
 * Lets Android's parcel machinery rebuild ServerLocation values and arrays of them, reading four
 * strings and then five ints that turn back into flags.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.anchorfree.architecture.data.ServerLocation

/**
 * Reads a ServerLocation in the order ServerLocation.writeToParcel writes it, booleans as 1 or 0.
 */
class ServerLocationCreator : Parcelable.Creator<ServerLocation> {
    /**
     * Every slot starts null, and the framework fills it.
     */
    override fun newArray(size: Int): Array<ServerLocation?> = arrayOfNulls(size)

    /**
     * A null in any of the four strings throws at its !!. Any nonzero int reads as true, so 2
     * gives true.
     */
    override fun createFromParcel(source: Parcel): ServerLocation = ServerLocation(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
    )
}
