package app.hermes

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the version read from the config's version_update section, one logger per version kind.
 */
internal class UpdateVersionSuccessLogger private constructor(private val name: String) : Consumer<Int> {
    override fun accept(version: Int) {
        Timber.d("$name version from config: $version")
    }

    companion object {
        val updateAvailable = UpdateVersionSuccessLogger("update_available")
        val updateRequired = UpdateVersionSuccessLogger("update_required")
    }
}
