/*
 * Navigation arguments for the splash screen: a nullable deeplink intent plus the source placement
 * and action. The intent is read-only from outside and can be cleared once it has been handled.
 */
package app.deeplink

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import navargs.NavigationArgs

class LaunchExtras(
    private var intent: Intent?,
    override var sourcePlacement: String,
    override var sourceAction: String,
) : NavigationArgs() {

    val deeplinkIntent: Intent?
        get() = intent

    fun clearDeeplinkIntent() {
        intent = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in LaunchExtrasCreator.createFromParcel: intent
     * first, then placement, then action.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(intent, flags)
        out.writeString(sourcePlacement)
        out.writeString(sourceAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchExtras> = LaunchExtrasCreator()
    }
}
