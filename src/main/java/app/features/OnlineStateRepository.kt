package app.features

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the device can reach the network: now, as a stream, and as a check that fails when
 * offline.
 */
interface OnlineStateRepository {
    val isOnline: Boolean

    fun isOnlineStream(): Observable<Boolean>

    fun checkOnlineState(): Completable
}
