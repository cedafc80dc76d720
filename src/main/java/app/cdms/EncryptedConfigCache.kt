/*
 * Keeps the config as Gson JSON, encrypted by KeyCipher, in one file named hermes_config in the
 * app cache dir. storeConfig serializes, encrypts, writes the file under the instance lock, then
 * pushes the config into a replay-1 shared flow that observeConfig exposes. getConfig decrypts and
 * parses the file on the IO dispatcher. Content that decrypts to nothing causes the file to be
 * deleted and an IOException to be thrown.
 */
package app.cdms

import android.content.Context
import android.util.Base64
import timber.log.Timber
import app.product.AppInfo
import com.anchorfree.hermes.data.dto.CdmsConfig
import crypto.KeyCipher
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import com.google.gson.Gson
import app.data.HermesLogger

class EncryptedConfigCache(
    deviceData: Provider<AppInfo>,
    private val context: Context,
    private val cryptographer: KeyCipher,
    private val gson: Gson,
    private val logger: HermesLogger,
) : ConfigSource {

    /**
     * Lazy, so deviceData is only queried on first encrypt or decrypt. The alias includes
     * appVersion, so each app version uses its own key alias.
     */
    private val keyAlias: String by lazy { "HermesClientConfig_" + deviceData.get().appVersion }
    /**
     * The flow starts empty and only receives configs stored through this instance. The file's
     * content at startup is not emitted here. With replay 1, a new collector gets the last stored
     * config.
     */
    private val cdmsConfigFlow: MutableSharedFlow<CdmsConfig> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * Synchronized cached config load; null when there is no cache file.
     */
    private val cachedConfig: String?
        get() {
            // Uses the same monitor as the @Synchronized cacheFile and the write in storeConfig,
            // so a read never overlaps a write. The lock is reentrant, so calling cacheFile inside
            // it is fine.
            synchronized(this) {
                Timber.d("enter")
                logger.log("started cached config loading")
                val cacheFile = cacheFile()
                if (!cacheFile.exists()) {
                    logger.log("cache file does not exist")
                    return null
                }

                val encryptedContent = cacheFile.readBytes()
                // An empty decrypt result counts as failure. The file is deleted, so the next read
                // finds no file and returns null. This read throws with the encrypted bytes
                // Base64-encoded in the message.
                return cryptographer.decrypt(keyAlias, encryptedContent)
                    .takeIf { it.isNotEmpty() }
                    ?.toString(Charsets.UTF_8)
                    ?.also { logger.log("loaded") }
                    ?: run {
                        logger.log("could not load config from cache")
                        deleteCacheFile(cacheFile)
                        throw IOException(
                            "Error by decrypt content:" +
                                Base64.encode(encryptedContent, Base64.NO_WRAP).toString(Charsets.UTF_8)
                        )
                    }
            }
        }

    /**
     * Only exceptions are caught. The Boolean result of delete is not checked before logging.
     */
    fun deleteCacheFile(cacheFile: File) {
        try {
            cacheFile.delete()
            logger.log("cache cleared")
        } catch (ex: Exception) {
            Timber.w(ex, "Failed to delete file " + cacheFile.absolutePath + " :: " + ex.message)
        }
    }

    /**
     * Creates the cache dir if it is missing and throws IOException when that fails. The file name
     * is the same on every call.
     */
    @Synchronized
    fun cacheFile(): File {
        val dir = context.cacheDir
        if (!dir.exists() && !dir.mkdir()) {
            throw IOException("Unable to create dir: " + dir.absolutePath)
        }
        return File(dir, "hermes_config")
    }

    /**
     * Errors from decryption, including the IOException above, propagate to the caller.
     */
    override suspend fun getConfig(): CdmsConfig = withContext(Dispatchers.IO) {
        gson.fromJson(cachedConfig, CdmsConfig::class.java)
    }

    override fun observeConfig(): Flow<CdmsConfig> = cdmsConfigFlow

    override suspend fun storeConfig(config: CdmsConfig) {
        Timber.d("store cdms config")
        val json = gson.toJson(config)
        // Encryption runs outside the lock, and only the file write is locked. writeBytes replaces
        // the whole file.
        val encryptedConfig = cryptographer.encrypt(keyAlias, json.toByteArray())
        synchronized(this) { cacheFile().writeBytes(encryptedConfig) }
        // With DROP_OLDEST, tryEmit never suspends or fails and replaces the replayed value.
        cdmsConfigFlow.tryEmit(config)
        logger.configCached(config.source)
    }

}
