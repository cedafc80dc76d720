/*
 * Feature flags parsed from JSON with Gson and answered through FeatureToggle, where isAvailable
 * looks up each known Feature in exactly one boolean field.
 */
package com.anchorfree.hermes.data.dto

import com.anchorfree.architecture.featuretoggle.Feature
import app.featuretoggle.FeatureToggle
import com.google.gson.annotations.SerializedName

data class FeatureToggleConfig(

    @SerializedName("debug_logs_available")
    val isDebugLogAvailable: Boolean = false,

    @SerializedName("is_partner_vpn_auth_available")
    val isPartnerBelnoLorAvailable: Boolean = false,

    @SerializedName("is_partner_vpn_available")
    val isPartnerVpnAvailable: Boolean = false,

    @SerializedName("is_private_browser_available")
    val isPrivateBrowserAvailable: Boolean? = null, // null is treated as available

    @SerializedName("is_partner_hydra_routes_enabled")
    val isPartnerHydraRoutesEnabled: Boolean = false,
    @SerializedName("is_partner_hermes_enabled")
    val isPartnerHermes: Boolean = false,

    @SerializedName("is_partner_wireguard_enabled")
    val isPartnerWireguard: Boolean = false,

    ) : FeatureToggle {
    /**
     * Any Feature without a branch here returns false, so a newly added feature stays off until it
     * is mapped to a field.
     */
    override fun isAvailable(feature: Feature): Boolean = when (feature) {
        Feature.DEBUG_LOGS -> isDebugLogAvailable
        // The key is_partner_vpn_auth_available drives UNIFIED_STACK_PHASE_1_AUTH through
        // isPartnerBelnoLorAvailable.
        Feature.UNIFIED_STACK_PHASE_1_AUTH -> isPartnerBelnoLorAvailable
        Feature.UNIFIED_STACK_PHASE_2_VPN_CONNECTION -> isPartnerVpnAvailable
        Feature.UNIFIED_STACK_HYDRA_ROUTES -> isPartnerHydraRoutesEnabled
        Feature.UNIFIED_STACK_PHASE_5_HERMES -> isPartnerHermes
        Feature.UNIFIED_STACK_PHASE_6_WIREGUARD -> isPartnerWireguard
        // This is the only flag that defaults to on: a missing value yields true, while every
        // other mapped field yields its own value.
        Feature.PRIVATE_BROWSER -> isPrivateBrowserAvailable ?: true

        else -> false
    }
}
