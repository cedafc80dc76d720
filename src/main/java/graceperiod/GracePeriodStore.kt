/*
 * Stores a grace period expiration, in epoch milliseconds, in user preferences. While the current
 * time is at or before that expiration, users get an elite grace period package added. Changes are
 * observed by filtering preference changes on the grace key and rereading the stored value.
 * Extending sets the expiration to three days from now.
 */
package graceperiod

import app.features.GracePeriodProvider
import app.features.GracePeriod
import app.prefs.long
import java.util.concurrent.TimeUnit
import app.prefs.UserPreferences
import app.vpn.PackageId
import com.anchorfree.kraken.client.PackageDetail
import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import io.reactivex.rxjava3.core.Observable

class GracePeriodStore(
    private val storage: UserPreferences
) : GracePeriodProvider, GracePeriod {

    /**
     * This property is backed by storage, so every read and write goes through the preferences;
     * the default of 0 means no grace period.
     */
    var gracePeriodExpiration: Long by storage.long(KEY_GRACE_PERIOD, 0L)

    override fun applyGracefulUser(user: User): User {
        // Example: with an expiration of 1,000,000, a current time of 999,999 or 1,000,000 adds
        // the package, while 1,000,001 returns the user unchanged.
        if (System.currentTimeMillis() <= gracePeriodExpiration) {
            val gracePeriodPd = PackageDetail(
                PackageId.ELITE_GRACE_PERIOD,
                true,
                gracePeriodExpiration
            )
            val userStatus: UserStatus = user.userStatus
            // The user and its status are copied rather than modified, and the grace package is
            // appended at the end of a new package list.
            return user.copy(
                userStatus = userStatus.copy(
                    packageDetails = userStatus.packageDetails + gracePeriodPd
                )
            )
        }

        return user
    }

    override fun observeGracePeriodExpiration(): Observable<Long> {
        return storage.observeChanges()
            .filter(GracePeriodKeyPredicate)
            .map(GracePeriodExpirationMapper(this))
    }

    /**
     * Active on the same inclusive rule as [applyGracefulUser]: until and including the stored
     * expiration.
     */
    override fun hasActiveGracePeriod(): Boolean = System.currentTimeMillis() <= gracePeriodExpiration

    /**
     * Starts a grace period of [GRACE_PERIOD_DURATION_MS] from now, or pushes the stored one on to
     * that.
     */
    override fun extendGracePeriod() {
        gracePeriodExpiration = System.currentTimeMillis() + GRACE_PERIOD_DURATION_MS
    }

    /** Back to the default 0: no grace period. */
    override fun clearGracePeriod() {
        gracePeriodExpiration = 0L
    }

    private companion object {
        val GRACE_PERIOD_DURATION_MS = TimeUnit.DAYS.toMillis(3)

        const val KEY_GRACE_PERIOD = "com.anchorfree.eliteauth.grace.GracePeriod.grace_period"
    }
}
