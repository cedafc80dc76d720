/*
 * Carries the two source fields and the submitted e-mail address as navigation arguments for the
 * check-inbox screen, written to a Parcel in a fixed order that CheckInboxExtrasCreator reads
 * back.
 */
package app.checkinbox

import android.os.Parcel
import android.os.Parcelable
import navargs.NavigationArgs

data class CheckInboxExtras(
    override var sourcePlacement: String,
    override var sourceAction: String,
    val submittedEmail: String
) : NavigationArgs() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings must stay in this order, because the creator reads them back by position
     * and not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourcePlacement)
        out.writeString(sourceAction)
        out.writeString(submittedEmail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInboxExtras> = CheckInboxExtrasCreator()
    }
}
