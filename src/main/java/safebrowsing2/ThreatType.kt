/*
 * Enumerates the threat categories a blocked URL can be shown with, each pairing the serverId that
 * labels are matched against with title and description string resources. A label maps to a type
 * by its id, falling back to UNKNOWN. Each type is parcelled by its enum name and restored through
 * ThreatTypeCreator.
 */
package safebrowsing2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.blockedurl.ThreatDescriptor
import app.notifications.Label
import com.anchorfree.ultraav.R
import java.net.URL

@Suppress("UNUSED_PARAMETER")
enum class ThreatType constructor(val serverId: Int,
                                  @StringRes val title: Int,
                                  @StringRes val description: Int) :
        ThreatDescriptor,
        Parcelable {
    MALWARE(5, R.string.label_malware_title, R.string.label_malware_description),
    PHISHING(4, R.string.label_phishing_title, R.string.label_phishing_description),
    FRAUD(6, R.string.label_fraud_title, R.string.label_fraud_description),
    POTENTIALLY_UNWANTED_APP(2, R.string.label_pua_title, R.string.label_pua_description),
    CRYPTOJACKING(7, R.string.label_miner_title, R.string.label_miner_description),
    SPAM(3, R.string.label_spam_title, R.string.label_spam_description),
    UNTRUSTED(1, R.string.label_untrusted_title, R.string.label_untrusted_description),
    UNKNOWN(0, R.string.label_unknown_title, R.string.label_unknown_description);

    override fun getTitle(context: Context) = context.getString(title)

    /**
     * The description resource receives the URL as its format argument.
     */
    override fun getDescription(context: Context, url: URL) = context.getString(description, url)

    companion object {
        // Parcelable looks up a static CREATOR field, and JvmField exposes it as such a field
        // rather than behind a getter.
        @JvmField
        val CREATOR: Parcelable.Creator<ThreatType> = ThreatTypeCreator()

        // Linear scan over all constants. A label id of 4 gives PHISHING, and an id that matches
        // no serverId gives UNKNOWN.
        fun getDescription(label: Label) = values()
            .firstOrNull { it.serverId == label.id }
            ?: UNKNOWN
    }

    // Parcelable implementation

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so reading relies on valueOf finding the same constant name. The
     * flags argument is ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
