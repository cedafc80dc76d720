/*
 * Fetches remote configuration by building a request from cached versions and a session id, then
 * sending it to the URL the switcher currently names. It makes up to three attempts, moving the
 * switcher to its next URL after each failure. A final failure is logged and then rethrown to the
 * caller.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfigResponse
import com.anchorfree.hermes.data.service.HermesApiWrapper
import timber.log.Timber
import com.google.gson.JsonObject
import java.util.concurrent.CancellationException

class ConfigFetcher(
    private val hermesApiWrapper: HermesApiWrapper,
    private val requestFactory: ConfigRequestBuilder,
    private val urlSwitcher: UrlSwitcher,
    private val logger: HermesLogger,
) {

    suspend fun fetchConfig(
        cachedCdmsVersions: JsonObject,
        sectionDescriptors: Set<ConfigSection>,
        sessionId: String
    ): CdmsConfigResponse {
        logger.fetchingConfig(sectionDescriptors, sessionId)
        val request = requestFactory.createRequest(cachedCdmsVersions, sessionId)
        // Each attempt reads the current URL again, so after one failure the next attempt goes to
        // the URL chosen by advance().
        val response: Result<CdmsConfigResponse> = retry(3) {
            runCatching {
                hermesApiWrapper.requestConfigurations(urlSwitcher.getCurrentUrl(), request)
            }
        }
        response.exceptionOrNull()?.run {
            logger.couldntFetchConfig(sectionDescriptors, sessionId, message)
            // A cancellation is still logged and rethrown, but it is not reported as a warning.
            if (this !is CancellationException) {
                Timber.Forest.w(this, "Hermes fetch failed!")
            }
        }
        return response.getOrThrow()
    }

    // Runs block up to the given number of times, switching URLs after each failure.
    private suspend fun <R, T : Result<R>> retry(
        times: Int,
        block: suspend () -> T
    ): T {
        // This value is returned only when times is zero or less. The loop then never runs, and
        // getOrThrow throws this bare RuntimeException.
        var lastResult: T = Result.failure<R>(RuntimeException()) as T
        for (i in 0 until times) {
            lastResult = block()
            if (lastResult.isSuccess) {
                break
            } else {
                urlSwitcher.advance()
            }
        }
        return lastResult
    }
}
