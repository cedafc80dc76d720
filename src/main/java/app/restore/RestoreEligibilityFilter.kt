/*
 * Decides whether a user status change should start a purchase restore, and logs the decision. UI
 * test mode always blocks it.
 */
package app.restore

import defaults.NoneState
import app.defaults.TestModeSettings
import timber.log.Timber as Logger
import app.vpn.PackageId
import com.anchorfree.kraken.client.UserStatus
import io.reactivex.rxjava3.functions.Predicate

internal object RestoreEligibilityFilter : Predicate<UserStatus> {
    override fun test(it: UserStatus): Boolean {
        // never restore in UI test mode
        if (TestModeSettings.testMode == NoneState.UI) {
            return false
        }
        // A user counts as free without an active elite subscription. A user also counts as free
        // when the elite package is missing and the grace-period package is present. For example,
        // elite null and grace present gives true.
        val isFreeUser =
            (!it.hasActiveEliteSubscription() ||
                    (it.findPackageDetail(PackageId.ELITE) == null &&
                            it.findPackageDetail(PackageId.ELITE_GRACE_PERIOD) != null)
                    )
        Logger.d(
            """attempt to restore purchase on authorization state change 
                    |${if (isFreeUser) {
                "STARTED"
            } else {
                "CANCELLED, user is elite now"
            }}: 
                    |isAnonymous = ${it.isAnonymous}, login is ${it.login}, isElite = ${it.hasActiveEliteSubscription()}""".trimMargin()
        )
        return isFreeUser
    }
}
