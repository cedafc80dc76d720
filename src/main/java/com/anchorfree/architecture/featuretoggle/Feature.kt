/*
 * Enumerates named feature toggles, marked @Keep so code shrinking leaves the type and its
 * constant names in place.
 */
package com.anchorfree.architecture.featuretoggle

import androidx.annotation.Keep

@Keep
enum class Feature {
    DEBUG_LOGS,
    UNIFIED_STACK_PHASE_1_AUTH,
    UNIFIED_STACK_PHASE_2_VPN_CONNECTION,
    UNIFIED_STACK_HYDRA_ROUTES,
    UNIFIED_STACK_PHASE_5_HERMES,
    UNIFIED_STACK_PHASE_6_WIREGUARD,
    PRIVATE_BROWSER,
}
