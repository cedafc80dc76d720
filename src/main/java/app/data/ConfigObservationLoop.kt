/*
 * Repeatedly fetches config for a set of sections at the current location code, then waits before
 * the next fetch, for as long as the given scope stays active.
 */
package app.data

import timber.log.Timber

import com.anchorfree.hermes.data.dto.CdmsConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import kotlinx.coroutines.flow.firstOrNull

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Fetches config at the [CdmsConfig.getRequestInterval] delay.
 * Works only while active
 */
internal class ConfigObservationLoop(
    private val sections: Set<*>,
    private val repository: HermesConfigRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                // A failed fetch is logged and the loop keeps going; cancellation caught here is
                // only logged at debug level, not rethrown.
                repository.fetchConfigWithFallback(sections.toHashSet() as Set<ConfigSection>, repository.getCurrentLocationCode(), false)
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    Timber.e(e)
                } else {
                    Timber.d("observation loop cancelled: ${e.message}")
                }
            }

            // Waits the first config's requestInterval in seconds, so 60 gives 60000 ms, or 15
            // minutes (900000 ms) if no config arrives; cancellation during delay ends the loop.
            delay(
                repository.configFlow.firstOrNull()
                    ?.let(CdmsConfig::requestInterval)
                    ?.let(TimeUnit.SECONDS::toMillis) ?: TimeUnit.MINUTES.toMillis(15))
        }
    }
}
