/*
 * Holds the blocked-site screen's navigation arguments: the blocked URL data plus the source
 * placement and action. They are written to a Parcel and rebuilt by SiteBlockedExtrasCreator, and
 * helpers turn the URL's threat label into on-screen text.
 */
package app.inject2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.blockedurl.BlockedUrlExtras
import navargs.NavigationArgs
import java.net.URL
import safebrowsing2.ThreatType

data class SiteBlockedExtras(
    val urlExtras: BlockedUrlExtras,
    override var sourcePlacement: String,
    override var sourceAction: String
) : NavigationArgs() {

    override fun describeContents() = 0

    /**
     * The field order here must match the read order in SiteBlockedExtrasCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(urlExtras, flags)
        parcel.writeString(sourcePlacement)
        parcel.writeString(sourceAction)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SiteBlockedExtras> = SiteBlockedExtrasCreator()
    }

    /**
     * The label is cast to ThreatType, so a label of any other type throws ClassCastException.
     */
    fun getText(context: Context): String = (urlExtras.label as ThreatType).getDescription(context, urlExtras.url)

    fun getTitle(context: Context): String = (urlExtras.label as ThreatType).getTitle(context)

    fun getUrl(): URL = urlExtras.url
}
