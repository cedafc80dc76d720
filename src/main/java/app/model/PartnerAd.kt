/*
 * Gson-mapped partner ad holding display text, icon and call-to-action URLs, a dismiss flag, a
 * NetworkRequirement for when it shows, and test identifiers; partnerName is read from
 * "partner_id".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PartnerAd(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName(value = "icon_url", alternate = ["iconUrl"])
    val iconUrl: String,
    @SerializedName(value = "cta_url", alternate = ["ctaUrl"])
    val ctaUrl: String,
    @SerializedName(value = "is_dismissible", alternate = ["isDismissible"])
    val isDismissible: Boolean,
    @SerializedName(value = "show_when", alternate = ["showWhen"])
    val showWhen: NetworkRequirement,
    @SerializedName(value = "test_id", alternate = ["testId"])
    val testId: String,
    @SerializedName(value = "test_group", alternate = ["testGroup"])
    val testGroup: String,
    @SerializedName(value = "partner_id", alternate = ["partnerId"])
    val partnerName: String
) {
    /**
     * Private, so the message text is only used by the checks below.
     */
    private companion object {
        const val EMPTY_ERROR = "cannot be empty"
    }

    /**
     * Rejects an empty test id or group with IllegalArgumentException, e.g. testGroup = "" fails
     * with "`testGroup` cannot be empty".
     */
    init {
        require(testId.isNotEmpty()) { "`testId` $EMPTY_ERROR".toString() }
        require(testGroup.isNotEmpty()) { "`testGroup` $EMPTY_ERROR".toString() }
    }
}
