package com.anchorfree.eliteapi.data

import app.model.PackageDetail2
import app.model.PackageType
import app.model.PangoBundleConfig2
import app.model.PartnerAd2
import app.model.TrialPeriod
import vi.b_2

/**
 * Fields that may be missing default to null, empty or 0. devicesMaxForPremium falls back to
 * devicesMax.
 */
data class UserStatus(
    @b_2("package_details", alternate = ["packageDetails"]) val packageDetails: List<PackageDetail2>,

    @b_2("login") val login: String,

    @b_2("devices_max", alternate = ["devicesMax"]) val devicesMax: Int,

    @b_2("devices_used", alternate = ["devicesUsed"]) val devicesUsed: Int,

    @b_2("devices_max_premium", alternate = ["devicesMaxForPremium"]) val devicesMaxForPremium: Int = devicesMax,

    @b_2("is_on_hold", alternate = ["isOnHold"]) val isOnHold: Boolean,

    @b_2("in_grace_period", alternate = ["inGracePeriod"]) val isInGracePeriod: Boolean,

    @b_2("is_anonymous", alternate = ["isAnonymous"]) val isAnonymous: Boolean,

    @b_2("created_at", alternate = ["createdAt"]) val createdAt: Long,

    @b_2("pango_bundle_config", alternate = ["BundleConfig"]) val pangoBundleConfig: PangoBundleConfig2? = null,

    @b_2("auth_magic_link", alternate = ["authMagicLink"]) val authMagicLink: String? = null,

    @b_2("warning") val warning: String? = null,

    @b_2("support_enabled", alternate = ["supportEnabled"]) val supportEnabled: Boolean? = null,

    @b_2("partner_ads", alternate = ["partnerAds"]) val partnerAds: List<PartnerAd2> = emptyList(),

    @b_2("trial_period") val trialPeriod: TrialPeriod? = null,

    @b_2("experiments") val experiments: Map<String, String> = emptyMap(),

    @b_2("webkit_triggers") val webKitTriggers: List<String> = emptyList(),

    @b_2("flags") val flags: Int = 0
) {
    private fun getActivePackage(targetPackage: PackageType): PackageDetail2? {
        packageDetails.forEach { detail ->
            if (detail.id == targetPackage && detail.isActive()) return detail
        }
        return null
    }

    private fun getActivePackage(vararg packages: PackageType): List<PackageDetail2> {
        val activePackages = arrayListOf<PackageDetail2>()
        packageDetails.forEach { detail ->
            if (detail.isActive()) {
                for (target in packages) {
                    if (detail.id == target) {
                        activePackages.add(detail)
                        // The break adds each active detail at most once, even if a type is passed
                        // twice.
                        break
                    }
                }
            }
        }
        return activePackages
    }

    /**
     * The result is the first match in packageDetails order, not in argument order.
     */
    private fun getFirstActivePackage(vararg packages: PackageType): PackageDetail2? {
        packageDetails.forEach { detail ->
            if (packages.contains(detail.id) && detail.isActive()) return detail
        }
        return null
    }

    fun getBusinessExpiration(): Long {
        val business = getActivePackage(PackageType.BUSINESS)
        return business?.expirationTimeEpochMs ?: 0
    }

    fun getEliteExpiration(): Long {
        // A full ELITE package wins over a grace-period one. With neither active the result is 0.
        val elite = getActivePackage(PackageType.ELITE)
            ?: getActivePackage(PackageType.ELITE_GRACE_PERIOD)
        return elite?.expirationTimeEpochMs ?: 0
    }

    /**
     * Iterates packages to check if any of them is expired.
     *
     * Expired means that the current device timestamp reached the expiration time.
     *
     * @return true if expired packages was found, otherwise false
     */
    fun hasExpiredPackages(): Boolean {
        val timestamp = System.currentTimeMillis()
        // Inactive packages are checked too. A package whose expiration equals the current
        // millisecond already counts as expired.
        packageDetails.forEach { detail ->
            if (detail.expirationTimeEpochMs <= timestamp) return true
        }
        return false
    }

    fun isBusiness(): Boolean = getActivePackage(PackageType.BUSINESS) != null

    fun isElite(): Boolean = getActivePackage(PackageType.ELITE, PackageType.ELITE_GRACE_PERIOD).isNotEmpty()

    fun isFamily(): Boolean = getActivePackage(PackageType.FAMILY_MEMBER, PackageType.FAMILY_MANAGER).isNotEmpty()

    fun isGracePeriod(): Boolean {
        val packages = getActivePackage(PackageType.ELITE, PackageType.ELITE_GRACE_PERIOD)
        // Grace period holds only when exactly one active ELITE or ELITE_GRACE_PERIOD entry exists
        // and it is the grace one. An active ELITE next to it, or two grace entries, gives false.
        return packages.size == 1 && packages[0].id == PackageType.ELITE_GRACE_PERIOD
    }

    /**
     * Returns a UserStatus wit packages that aren't expired **at the moment**.
     */
    fun removeExpiredPackages(): UserStatus {
        val packagesWithoutExpired = ArrayList<PackageDetail2>()

        val timestamp = System.currentTimeMillis()
        packageDetails.forEach { packageDetail ->
            if (packageDetail.expirationTimeEpochMs > timestamp) {
                packagesWithoutExpired.add(packageDetail)
            }
        }
        // copy keeps every other field unchanged.
        return copy(packageDetails = packagesWithoutExpired)
    }
}
