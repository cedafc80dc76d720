package app.cdms

import app.io.RawFileReader
import com.anchorfree.hermes.data.dto.CdmsConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * The config shipped with the app (R.raw.hermes_default_config, read and decrypted by
 * [RawFileReader]), used while nothing is cached. It is read-only: storing does nothing. A
 * resource that can't be read, decrypted or parsed gives no config (null), like the empty source.
 */
class EmbeddedConfigSource(
    private val rawFileReader: RawFileReader,
    private val gson: Gson,
) : ConfigSource {

    override suspend fun getConfig(): CdmsConfig? = try {
        gson.fromJson(rawFileReader.rawFile.await(), CdmsConfig::class.java)
    } catch (e: Exception) {
        Timber.w(e, "embedded config is not readable")
        null
    }

    override fun observeConfig(): Flow<CdmsConfig> = ConfigSourceDefaults.observeConfig(this) as Flow<CdmsConfig>

    override suspend fun storeConfig(config: CdmsConfig) = Unit
}
