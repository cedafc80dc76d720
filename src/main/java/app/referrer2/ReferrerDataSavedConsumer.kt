/*
 * Success hook for CachedInstallReferrerRepository: it writes the retrieved flag to the owner's
 * storage, so later requests complete empty.
 */
package app.referrer2

import io.reactivex.rxjava3.functions.Consumer

class ReferrerDataSavedConsumer(
    private val owner: CachedInstallReferrerRepository
) : Consumer<InstallReferrerData> {
    override fun accept(t: InstallReferrerData) {
        owner.storage.setValue(CachedInstallReferrerRepository.PREF_INSTALL_REFERRER_DATA_WAS_RETRIEVED_ALREADY, true)
    }
}
