/*
 * Parcelable navigation arguments holding a source placement and a source action.
 */
package navargs

import android.os.Parcel
import android.os.Parcelable

internal data class SimpleExtras(
    override var sourcePlacement: String,
    override var sourceAction: String
) : NavigationArgs() {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in SimpleExtrasCreator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourcePlacement)
        out.writeString(sourceAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleExtras> = SimpleExtrasCreator()
    }

}
