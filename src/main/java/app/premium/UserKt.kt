/*
 * Returns "elite" when the user counts as premium and "free" otherwise; premium means an active
 * elite subscription or a business package.
 */
package app.premium

import app.vpn.PackageId
import com.anchorfree.kraken.client.User

fun getUserTypeString(user: User?): String {
    // A null user makes the safe call give null, so it yields "free".
    return if (user?.isPremium() == true) {
        "elite"
    } else {
        "free"
    }
}

fun User.isPremium(): Boolean {
    val status = userStatus
    val hasPremium = status.hasActiveEliteSubscription() || status.findPackageDetail(PackageId.BUSINESS) != null
    // An elite grace period alone does not count as premium.
    val isNotGraceOnly = status.findPackageDetail(PackageId.ELITE) != null || status.findPackageDetail(PackageId.ELITE_GRACE_PERIOD) == null

    return hasPremium && isNotGraceOnly
}
