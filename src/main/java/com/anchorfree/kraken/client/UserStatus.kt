/*
 * Moshi-backed account status record whose fields fall back to defaults when the JSON omits them,
 * with helpers that read its package list. Lookups treat a package as usable only when its
 * isActive flag is set. Changes never mutate the instance: removeExpiredPackages and the companion
 * helper both return a copy with a replaced package list.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.vpn.PackageId
import app.ui.nullIfEmpty
import java.util.Locale

/**
 * With the generated adapter, a missing key takes the constructor default, so devicesMaxForPremium
 * copies whatever devicesMax was parsed.
 */
@JsonClass(generateAdapter = true)
data class UserStatus(
    @Json(name = "package_details") val packageDetails: List<PackageDetail> = emptyList(),
    @Json(name = "login") val login: String = "",
    @Json(name = "devices_max") @JvmField val devicesMax: Int = 1,
    @Json(name = "devices_used") @JvmField val devicesUsed: Int = 1,
    // Falls back to the regular device limit when not provided.
    @Json(name = "devices_max_premium") @JvmField val devicesMaxForPremium: Int = devicesMax,
    @Json(name = "is_anonymous") @JvmField val isAnonymous: Boolean = true,
    @Json(name = "is_on_hold") @JvmField val isOnHold: Boolean = false,
    @Json(name = "is_in_grace_period") @JvmField val isInGracePeriod: Boolean = false,
    @Json(name = "created_at") @JvmField val createdAt: Long = 0,
    @Json(name = "pango_bundle_config") val pangoBundleConfig: PangoBundleConfig? = null,
    @Json(name = "auth_magic_link") val authMagicLink: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "support_enabled") val supportEnabled: Boolean? = null,
    @Json(name = "warning") val warning: String? = null,
    @Json(name = "partner_ads") val partnerAds: List<PartnerAd> = emptyList(),
    @Json(name = "trial_period") val trialPeriod: Period? = null,
    @Json(name = "flags") @JvmField val flags: Int = 0,
    @Json(name = "status_json") val statusJson: String = "{}",
) {

    /**
     * A package with a matching id that is not active yields null.
     */
    fun findPackageDetail(packageId: PackageId): PackageDetail? {
        return packageDetails.find { it.id == packageId && it.isActive }
    }

    /**
     * True when at least one active package is ELITE or ELITE_GRACE_PERIOD.
     */
    fun hasActiveEliteSubscription(): Boolean {
        return packageDetails
            .filter { it.isActive && it.id in arrayOf(PackageId.ELITE, PackageId.ELITE_GRACE_PERIOD) }
            .isNotEmpty()
    }

    /**
     * The comparison is strict, so a package expiring exactly at now is dropped.
     */
    fun removeExpiredPackages(): UserStatus {
        val now = System.currentTimeMillis()
        return withPackageDetails(packageDetails.filter { it.expirationTimeMs > now })
    }

    /**
     * Inactive ids get an expired_ prefix before sorting, so ELITE active plus ELITE_GRACE_PERIOD
     * inactive gives "elite+expired_elite_grace_period"; FREE is used when nullIfEmpty returns
     * null.
     */
    fun withActualPackages(): String {
        return packageDetails
            .map { (if (it.isActive) "" else "expired_") +
                    it.id.name.lowercase(Locale.ENGLISH)
            }
            .sorted()
            .joinToString(separator = "+")
            .nullIfEmpty() ?: FREE
    }

    fun hasTrialPeriod(): Boolean {
        return trialPeriod != null
    }

    /**
     * Only the package list changes; every other field is carried over by copy.
     */
    private fun withPackageDetails(newPackageDetails: List<PackageDetail>): UserStatus {
        return copy(
            packageDetails = newPackageDetails
        )
    }

    /**
     * Static entry point that reaches the private copy helper from outside the instance.
     */
    companion object {
        const val FREE = "free"

        /** The status with only the given packages, e.g. without the grace-period one. */
        fun withPackageDetails(userStatus: UserStatus, packageDetails: List<PackageDetail>): UserStatus =
            userStatus.withPackageDetails(packageDetails)
    }
}
