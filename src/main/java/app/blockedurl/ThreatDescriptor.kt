package app.blockedurl

import android.content.Context
import android.os.Parcelable
import java.net.URL

/**
 * The threat a blocked site was listed for, as the site-blocked screen names and describes it.
 */
interface ThreatDescriptor : Parcelable {

    fun getTitle(context: Context): String

    fun getDescription(context: Context, url: URL): String
}
