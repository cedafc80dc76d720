/*
 * Builds the Hermes settings: a reader for the default config raw resource, the GPR report path,
 * request params tied to the device hash, and an empty server location repository.
 */
package app.inject

import android.content.Context
import app.config2.VersionUtils
import app.data.HermesParams
import app.features.ServerLocationRepository
import app.io.RawFileReader
import com.anchorfree.hermes.data.dto.HermesGprProviderConfig
import com.anchorfree.ultraav.R
import app.devicehash.DeviceHashSource

class HermesModule {

    companion object {
        const val GPR_PATH = "/api/report/security_clog/"
    }

    fun hermesDefaultConfigRaw(context: Context) = RawFileReader(
        context.resources, R.raw.hermes_default_config, "aslkksjqwesdafllcmlxk"
    )

    fun providesHermesGprConfig() = HermesGprProviderConfig(gprPath = GPR_PATH)

    /**
     * The fixed version "99.99.1" goes through removeTestVersionSuffix before use. The device hash
     * is read from DeviceHashSource once, when these params are built.
     */
    fun providesHermesParams(deviceHashSource: DeviceHashSource): HermesParams = HermesParams(
        "ultraav",
        VersionUtils.removeTestVersionSuffix("99.99.1"),
        deviceHashSource.deviceHash,
        "",
        1
    )

    fun provideCurrentLocationRepository(): ServerLocationRepository {
        return ServerLocationRepository.Companion.getEMPTY()
    }
}
