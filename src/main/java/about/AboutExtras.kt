/*
 * Holds the navigation arguments for the About screen and writes them to a Parcel as two strings
 * in a fixed order, which AboutExtrasCreator reads back.
 */
package about

import android.os.Parcel
import android.os.Parcelable
import navargs.NavigationArgs

data class AboutExtras(
    override var sourcePlacement: String,
    override var sourceAction: String
) : NavigationArgs() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourcePlacement)
        out.writeString(sourceAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutExtras> = AboutExtrasCreator()
    }
}
