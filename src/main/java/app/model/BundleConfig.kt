/*
 * Gson-mapped bundle configuration holding banner, header, step and bottom texts, test group
 * names, a LicenseType and the list of BundleApplication entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BundleConfig(
    @field:SerializedName("banner_text") val bannerText : String,
    @field:SerializedName("header_title") val headerTitle : String,
    @field:SerializedName("header_subtitle") val headerSubtitle : String,
    @field:SerializedName("test_groups") val testGroups : List<String>,
    @SerializedName(value = "applications", alternate = ["Applications"]) val applications : List<BundleApplication>,
    @field:SerializedName("first_step_text") val firstStepText : String,
    @field:SerializedName("last_step_text") val lastStepText : String,
    @field:SerializedName("bottom_cta_text") val bottomCtaText : String,
    @field:SerializedName("bundle_type") val bundleType: LicenseType
) {
    /**
     * Prints under the name PangoBundleConfig; applications expands through each
     * BundleApplication's own toString, so the output grows with the list.
     */
    override fun toString(): String =
        "PangoBundleConfig(bannerText=$bannerText, headerTitle=$headerTitle, headerSubtitle=$headerSubtitle, " +
            "testGroups=$testGroups, applications=$applications, firstStepText=$firstStepText, " +
            "lastStepText=$lastStepText, bottomCtaText=$bottomCtaText, bundleType=$bundleType)"
}
