/*
 * Turns DynamicProperties into the string-keyed map that GprTracker adds to each event's params.
 * The permission and VPN flags, plus the auto-protect state, are packed into a single JSON string
 * stored under "flags".
 */
package gpr.tracking

import tracking.source.PauseDurationFormatter
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.di2.DynamicProperties

internal fun DynamicProperties.toTrackingProperties(): Map<String, Any?> = hashMapOf(
    "af_token" to maskedToken,
    "flags" to settingsProperties.run {
        JsonObject().apply {
            addProperty("android_fg_permission", isSecurityPermissionGranted)
            addProperty("unknown_sources_enabled", isUnknownSourcesEnabled)
            addProperty("vpn_permission", isVpnPermissionGranted)
            addProperty("vpn", isVpnToggleOn)
            // Added only when both the mode properties and trackingName are non-null; otherwise
            // the key is absent from flags.
            settingsProperties.autoProtectModeProperties?.trackingName?.also {
                add("auto_protect", JsonPrimitive(it))
            }
            // Added whenever a pause duration exists. If the formatter returns null, the key still
            // appears with JSON null, so "no analytic value" stays distinct from "no pause".
            settingsProperties.autoProtectModeProperties?.fullPauseDuration?.also { pauseDuration ->
                val pauseValue = PauseDurationFormatter.pauseDurationToAnalyticValue(pauseDuration)
                add(
                    "auto_protect_pause",
                    if (pauseValue == null) JsonNull.INSTANCE else JsonPrimitive(pauseValue)
                )
            }
        }.toString()
    },
    "network_hash" to networkHash,
    "user_type" to userProperties.userTypeString,
    "ucr_sd_source" to sdConfigSource.trackingName,
    "ucr_experiments" to ucrExperiments,
    "server_ip" to serverIp,
    "country_vl" to currentLocation.countryCode
)
