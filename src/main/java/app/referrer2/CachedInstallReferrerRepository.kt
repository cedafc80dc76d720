/*
 * Wraps another InstallReferrerDataSource so that, once a fetch has succeeded, later requests
 * complete empty without calling it. ReferrerDataSavedConsumer sets the stored flag on success,
 * and this method checks that flag.
 */
package app.referrer2

import app.prefs.UserPreferences
import io.reactivex.rxjava3.core.Maybe

class CachedInstallReferrerRepository(
    internal val storage: UserPreferences,
    private val nested: InstallReferrerDataSource
) : InstallReferrerDataSource {

    override fun requestInstallReferrerData(): Maybe<InstallReferrerData> {
        // A missing flag reads as false, so the first request goes to the nested source.
        if (storage.getValue(PREF_INSTALL_REFERRER_DATA_WAS_RETRIEVED_ALREADY, false)) {
            return Maybe.empty()
        }

        return nested.requestInstallReferrerData()
            .doOnSuccess(ReferrerDataSavedConsumer(this))
    }

    companion object {
        const val PREF_INSTALL_REFERRER_DATA_WAS_RETRIEVED_ALREADY =
            "install_referrer_data_was_retrieved"
    }
}
