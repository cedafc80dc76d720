/*
 * Holds a set of debug settings that Moshi reads and writes as JSON under snake_case keys through
 * a generated adapter. Most fields default to null or false, `shouldInitializeAds` defaults to
 * true, and the HTTP header map defaults to an empty `LinkedHashMap`, which keeps insertion order.
 */
package com.anchorfree.debugpreferenceconfig

import app.activity.BuildFlags
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap
import java.util.UUID

/**
 * The generated adapter falls back to these Kotlin defaults for any key missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class DebugConfig(
    @Json(name = "debug_domain")
    val debugDomain: String? = null,
    @Json(name = "debug_country_code")
    val debugCountryCode: String? = null,
    @Json(name = "debug_partner_country_code")
    val debugPartnerCountryCode: String? = null,
    @Json(name = "debug_partner_backend_url")
    val debugPartnerBackendUrl: String? = null,
    @Json(name = "debug_partner_fake_creds")
    val debugPartnerFakeCreds: Boolean? = null,
    @Json(name = "debug_device_hash_seed")
    val debugDeviceHashSeed: String? = if (BuildFlags.isDebug()) {
        /**
         * In debug builds, each instance built without a seed gets its own random UUID. Two
         * otherwise identical configs then differ in data-class equality.
         */
        UUID.randomUUID().toString()
    } else {
        // Outside debug builds the seed stays null unless the JSON or caller supplies one.
        null
    },
    @Json(name = "debug_device_hash")
    val debugDeviceHash: String? = null,
    @Json(name = "debug_disable_feedback")
    val debugDisableFeedback: Boolean = false,
    @Json(name = "debug_use_real_ad_placements")
    val shouldUseRealAdPlacements: Boolean = false,
    @Json(name = "debug_version_code")
    val debugVersionCode: Int? = null,
    @Json(name = "debug_consent_is_in_eea")
    val debugConsentIsInEea: Boolean? = null,
    @Json(name = "debug_is_legacy_user")
    val isLegacyUser: Boolean? = null,
    @Json(name = "debug_time_wall_free_time_per_add")
    val timeWallFreeTimePerAdd: Long? = null,
    @Json(name = "debug_date")
    val debugDate: String? = null,
    @Json(name = "debug_optin_reminder_notification_time_delay")
    val debugOptinReminderNotificationDelay: Long? = null,
    @Json(name = "initialize_ads")
    val shouldInitializeAds: Boolean = true,
    @Json(name = "pp_version")
    val privacyPolicyVersion: Int? = null,
    @Json(name = "debug_active_experiment")
    val debugActiveExperiment: String? = null,
    @Json(name = "debug_http_headers")
    val debugHttpHeaders: Map<String, String> = LinkedHashMap()
)
