/*
 * Rx flatMap step that passes a non-anonymous User through unchanged; an anonymous one either
 * fails or, after one second, goes to RetryUserMapper.
 */
package app

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class UserFetchRetryFunction(
    private val retryCount: Int,
    private val provider: EliteApiWrapper
) : Function<User, SingleSource<out User>> {
    override fun apply(user: User): SingleSource<out User> {
        if (user.isAnonymous) {
            // Example: retryCount 0 fails at once, while retryCount 2 waits 1000 ms on the
            // wrapper's background scheduler, then delegates with the same count.
            if (retryCount < 1) return Single.error(IllegalArgumentException("Could not fetch not anonymous user"))
            return Single.timer(1000, TimeUnit.MILLISECONDS, provider.appSchedulers.background())
                .flatMap(RetryUserMapper(retryCount, provider))
        }
        return Single.just(user)
    }
}
