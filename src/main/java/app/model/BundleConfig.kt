package app.model

import vi.EntitlementKey

/**
 * Each element of applications is a BundleApplication, so its id and name must be non-empty.
 */
data class BundleConfig(
    @field:EntitlementKey("banner_text") val bannerText : String,
    @field:EntitlementKey("header_title") val headerTitle : String,
    @field:EntitlementKey("header_subtitle") val headerSubtitle : String,
    @field:EntitlementKey("test_groups") val testGroups : List<String>,
    @EntitlementKey(value = "applications", alternate = "Applications") val applications : List<BundleApplication>,
    @field:EntitlementKey("first_step_text") val firstStepText : String,
    @field:EntitlementKey("last_step_text") val lastStepText : String,
    @field:EntitlementKey("bottom_cta_text") val bottomCtaText : String,
    @field:EntitlementKey("bundle_type") val bundleType: LicenseType
) {
    /**
     * Prints the whole applications list, one BundleApplication.toString per entry.
     */
    override fun toString(): String =
        "PangoBundleConfig(bannerText=$bannerText, headerTitle=$headerTitle, headerSubtitle=$headerSubtitle, " +
            "testGroups=$testGroups, applications=$applications, firstStepText=$firstStepText, " +
            "lastStepText=$lastStepText, bottomCtaText=$bottomCtaText, bundleType=$bundleType)"
}
