package app.features

import io.reactivex.rxjava3.core.Single

/**
 * Whether Google Play services, which the store's billing needs, can be used on this device.
 */
interface GooglePlayServicesRepository {
    val isAvailable: Single<Boolean>

    companion object {
        /** Used when no repository is bound: never available. */
        val EMPTY: GooglePlayServicesRepository = NeverAvailable()
    }
}
