package app.model

import json.EntitlementKey
import kotlin.collections.emptyList

data class VpnSdkConfig(
    @EntitlementKey(value = "availability_config", alternate = "availabilityConfig")
    val availabilityConfig: NetworkAvailabilityTest
) {

    companion object {
        @JvmStatic
        val EMPTY = VpnSdkConfig(
            availabilityConfig = NetworkAvailabilityTest(emptyList(), emptyList())
        )
    }
}
