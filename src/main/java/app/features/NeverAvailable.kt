/*
 * Reports Google Play Services as unavailable by emitting false once to each subscriber.
 */
package app.features

import io.reactivex.rxjava3.core.Single

class NeverAvailable : GooglePlayServicesRepository {
    override val isAvailable: Single<Boolean>
        get() = Single.just(false)
}
