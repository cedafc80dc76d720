/*
 * Wraps the network availability test settings in a Gson-mapped config and offers a shared empty
 * instance.
 */
package app.model

import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList

data class VpnSdkConfig(
    @SerializedName(value = "availability_config", alternate = ["availabilityConfig"])
    val availabilityConfig: NetworkAvailabilityTest
) {

    companion object {
        /**
         * JvmStatic makes EMPTY a static getter for Java callers; it is built from two empty
         * lists.
         */
        @JvmStatic
        val EMPTY = VpnSdkConfig(
            availabilityConfig = NetworkAvailabilityTest(emptyList(), emptyList())
        )
    }
}
