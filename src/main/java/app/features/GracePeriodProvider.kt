package app.features

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Observable

/**
 * Gives a user the grace-period package while the stored grace period lasts.
 */
interface GracePeriodProvider {
    fun applyGracefulUser(user: User): User

    /** The stored expiration (ms since the epoch), each time it changes. */
    fun observeGracePeriodExpiration(): Observable<Long>
}
