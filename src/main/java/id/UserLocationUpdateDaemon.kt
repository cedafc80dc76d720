/*
 * Starts a background job that calls updateLocationData each time the trigger stream emits true.
 * An error on the trigger ends it with a false, which the filter drops. The subscription is added
 * to the daemon's compositeDisposable.
 */
package id

import io.reactivex.rxjava3.kotlin.addTo
import app.features.LocationRepository
import app.features.LocationUpdateRepository
import app.rx.Schedulers2
import app.daemon.Daemon

class UserLocationUpdateDaemon(
    private val appSchedulers: Schedulers2,
    private val locationRepository: LocationRepository,
    private val locationUpdateTriggerUseCase: LocationUpdateRepository
) : Daemon() {

    override val tag: String = "UserLocationUpdateDaemon"

    override fun start() {
        locationUpdateTriggerUseCase.needLocationDataUpdate()
            .onErrorReturnItem(false)
            .filter { it }
            .subscribeOn(appSchedulers.io())
            .subscribe { locationRepository.updateLocationData() }
            .addTo(compositeDisposable)
    }
}
