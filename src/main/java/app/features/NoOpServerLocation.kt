/*
 * Keeps the server location fixed at ServerLocation.OPTIMAL.
 */
package app.features

import com.anchorfree.architecture.data.ServerLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Completable.complete
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.just

class NoOpServerLocation : ServerLocationRepository {
    /**
     * Emits OPTIMAL once and completes, so later setCurrentLocation calls push nothing.
     */
    override fun currentLocationStream(): Observable<ServerLocation> = just(ServerLocation.OPTIMAL)
    override fun getCurrentLocation(): ServerLocation = ServerLocation.OPTIMAL
    /**
     * The given location is dropped, so getCurrentLocation keeps returning OPTIMAL after this
     * completes.
     */
    override fun setCurrentLocation(location: ServerLocation): Completable = complete()
    override fun reset(): Completable = complete()
}
