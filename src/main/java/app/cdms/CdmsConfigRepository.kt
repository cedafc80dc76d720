/*
 * Combines an encrypted cache with a second config source. Reads prefer the cache and fall back to
 * localSource, updates are observed from the cache's flow, and stores write to both, cache first.
 */
package app.cdms

import timber.log.Timber
import com.anchorfree.hermes.data.dto.CdmsConfig
import app.debugconfig.DebugConfig2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CdmsConfigRepository(
    private val cachedSource: EncryptedConfigCache,
    private val localSource: ConfigSource,
    private val debugPreferences: DebugConfig2,
) : ConfigSource {
    /**
     * Any Throwable from the cache, such as the IOException for content that decrypts to empty,
     * becomes null, so the read falls through to localSource.
     */
    override suspend fun getConfig(): CdmsConfig? = try {
        cachedSource.getConfig()
    } catch (ex: Throwable) {
        null
    } ?: localSource.getConfig()

    override fun observeConfig(): Flow<CdmsConfig> = cachedSource.observeConfig()
        .onStart { getConfig()?.let { emit(it) } }
        .onEach { Timber.d("cdms config updated") }

    /**
     * If the cache write throws, localSource is not written.
     */
    override suspend fun storeConfig(config: CdmsConfig) {
        cachedSource.storeConfig(config)
        localSource.storeConfig(config)
    }
}
