/*
 * Answers online state from NetworkInfoProvider, either synchronously from its latest type or
 * through its throttled online stream.
 */
package app.network

import app.features.NetworkType
import app.features.OnlineStateRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class OnlineStateChecker(
    private val networkInfoObserver: NetworkInfoProvider
) : OnlineStateRepository {

    override val isOnline: Boolean
        get() = networkInfoObserver.getNetworkType() != NetworkType.DISCONNECTED

    override fun checkOnlineState(): Completable {
        // take(1) maps only the first value, which may arrive only after a one-second throttle
        // window.
        return isOnlineStream()
            .take(1)
            .flatMapCompletable(OnlineCompletableMapper)
    }

    override fun isOnlineStream(): Observable<Boolean> {
        return networkInfoObserver.isOnlineStream()
    }
}
