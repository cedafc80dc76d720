/*
 * Sends a configuration request through one of two Retrofit services, chosen by the request
 * holder's API version, and returns the parsed response. Callers first build a
 * ConfigurationsRequestHolder, whose init rejects empty required fields. They then pass it with
 * the target URL to requestConfigurations, which logs the request, any failure and the fetched
 * sections around getConfigResponse.
 */
package com.anchorfree.hermes.data.service

import timber.log.Timber
import com.anchorfree.hermes.data.dto.CdmsConfigResponse
import com.anchorfree.hermes.exceptions.InvalidApiException
import com.google.gson.JsonObject
import app.debugconfig.DebugConfig2
import java.util.concurrent.CancellationException

class HermesApiWrapper(
    private val apiService: HermesApiService,
    private val apiServiceV2: HermesApiServiceV2,
    private val debugPreferences: DebugConfig2,
) {

    private suspend fun getConfigResponse(
        url: String,
        requestHolder: ConfigurationsRequestHolder,
    ): CdmsConfigResponse {
        // Version 1 sends no product and version 2 adds it; any other value, such as 3, throws
        // InvalidApiException before a request is made. The debug country code is read again on
        // every call.
        return when (requestHolder.apiVersion) {
            1 -> apiService.run {
                requestConfigurations(
                    url = url,
                    debugUserCountry = debugPreferences.getDebugCountryCode(),
                    platform = requestHolder.platform,
                    brand = requestHolder.brand,
                    version = requestHolder.version,
                    hash = requestHolder.hash,
                    virtualLocation = requestHolder.virtualLocation,
                    clientStatus = requestHolder.clientStatus,
                    body = requestHolder.requestBody,
                )
            }

            2 -> apiServiceV2.run {
                requestConfigurations(
                    url = url,
                    debugUserCountry = debugPreferences.getDebugCountryCode(),
                    platform = requestHolder.platform,
                    brand = requestHolder.brand,
                    product = requestHolder.product,
                    version = requestHolder.version,
                    hash = requestHolder.hash,
                    virtualLocation = requestHolder.virtualLocation,
                    clientStatus = requestHolder.clientStatus,
                    body = requestHolder.requestBody,
                )
            }
            else -> throw InvalidApiException(requestHolder.apiVersion)
        }
    }

    suspend fun requestConfigurations(
        url: String,
        requestHolder: ConfigurationsRequestHolder,
    ): CdmsConfigResponse {
        val response = try {
            Timber.d("Hermes fetch request: $requestHolder")
            getConfigResponse(url, requestHolder)
        } catch (cause: Throwable) {
            // Cancellation is rethrown without a warning, so a cancelled coroutine is not logged
            // as a failed fetch; every other error is logged and then rethrown as well, so callers
            // still see it.
            if (cause !is CancellationException) {
                Timber.w(cause, "Failed to fetch Hermes configs")
            }
            throw cause
        }
        Timber.i("Fetched Hermes configs: ${response.sections}")
        return response
    }

    data class ConfigurationsRequestHolder(
        val apiVersion: Int,
        val brand: String = "",
        val product: String = "",
        val version: String = "",
        val hash: String = "",
        val virtualLocation: String = "",
        val clientStatus: String = "free",
        val requestBody: JsonObject,
    ) {

        /**
         * Declared in the body, platform is left out of the generated equals, copy and toString,
         * so the request log above does not show it.
         */
        val platform: String = "android"

        /**
         * Construction fails with IllegalArgumentException, for example "`brand` cannot be empty"
         * when brand is left at its default. Product is not checked, and clientStatus passes
         * unless it is set to "" because it defaults to "free".
         */
        init {
            require(brand.isNotEmpty()) { "`brand` $EMPTY_ERROR" }
            require(version.isNotEmpty()) { "`version` $EMPTY_ERROR" }
            require(hash.isNotEmpty()) { "`hash` $EMPTY_ERROR" }
            require(virtualLocation.isNotEmpty()) { "`virtualLocation` $EMPTY_ERROR" }
            require(clientStatus.isNotEmpty()) { "`clientStatus` $EMPTY_ERROR" }
        }

        private companion object {

            @Deprecated("Left for BC and to remove build warnings.")
            const val EMPTY_ERROR = "cannot be empty"
        }
    }
}
