/*
 * Assembles a configuration request from fixed app parameters, a resolved region code and a
 * premium tier read from user state.
 */
package app.data

import app.settings.CurrentLocationSource
import app.settings.UserPremiumSource

import com.anchorfree.hermes.data.service.HermesApiWrapper

import kotlinx.coroutines.flow.firstOrNull

import com.google.gson.JsonObject

/**
 * Builds HermesApiWrapper.ConfigurationsRequestHolder
 * for the given params, region and body
 */
class ConfigRequestBuilder(
        private val hermesParams: HermesParams,
        private val premiumUseCase: UserPremiumSource,
        private val currentLocationRepository: CurrentLocationSource
) {

    /**
     * Returns "elite" only when the premium stream's first value is true; false, null or an empty
     * stream give "free".
     */
    suspend fun premiumTier(): String {
        return if (premiumUseCase.isUserPremiumStream().firstOrNull() == true) "elite"
        else "free"
    }

    suspend fun createRequest(requestBody: JsonObject, region: String?): HermesApiWrapper.ConfigurationsRequestHolder {
        // Uses the given region unless it is null or blank, else the current location code, and
        // "US" if that code is empty.
        return HermesApiWrapper.ConfigurationsRequestHolder(
                hermesParams.apiVersion,
                hermesParams.brand,
                hermesParams.product,
                hermesParams.version,
                hermesParams.hash,
                region.takeIf { it.isNullOrBlank().not() }
                        ?: currentLocationRepository.getCurrentLocation().locationCode.ifEmpty { "US" },
                premiumTier(),
                requestBody
        )
    }
}
