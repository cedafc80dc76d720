/*
 * Converts UpdateConfig to UpdateConfig2, logging the incoming config at debug level. A null URL
 * becomes an empty string, and the available and required versions are copied unchanged.
 */
package app.hermes

import timber.log.Timber.Forest
import app.model.UpdateConfig2
import com.anchorfree.hermes.data.dto.UpdateConfig
import io.reactivex.rxjava3.functions.Function

internal object UpdateConfigMapper : Function<UpdateConfig, UpdateConfig2> {
    override fun apply(config: UpdateConfig): UpdateConfig2 {
        Forest.d("new update config: $config")
        return UpdateConfig2(
            url = config.url.orEmpty(),
            updateAvailableVersion = config.availableVersion,
            updateRequiredVersion = config.requiredVersion
        )
    }
}
