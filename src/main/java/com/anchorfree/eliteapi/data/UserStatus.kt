/*
 * UserStatus holds an account snapshot read through Gson, which accepts either the snake_case key
 * or the camelCase alternate for most fields, and derives subscription state from packageDetails.
 * The private lookups filter packages by PackageType and isActive(), and the public queries
 * (expiration times, isBusiness, isElite, isFamily, isGracePeriod) are built on them. The expiry
 * checks compare expirationTimeEpochMs with the device clock at call time, so results can change
 * between calls. removeExpiredPackages returns a filtered copy and leaves this instance unchanged.
 */
package com.anchorfree.eliteapi.data

import app.model.PackageDetail2
import app.model.PackageType
import app.model.BundleConfig as PangoBundleConfig2
import app.model.PartnerAd as PartnerAd2
import app.model.TrialPeriod
import com.google.gson.annotations.SerializedName

data class UserStatus(
    @SerializedName("package_details", alternate = ["packageDetails"]) val packageDetails: List<PackageDetail2>,

    @SerializedName("login") val login: String,

    @SerializedName("devices_max", alternate = ["devicesMax"]) val devicesMax: Int,

    @SerializedName("devices_used", alternate = ["devicesUsed"]) val devicesUsed: Int,

    @SerializedName("devices_max_premium", alternate = ["devicesMaxForPremium"]) val devicesMaxForPremium: Int = devicesMax,

    @SerializedName("is_on_hold", alternate = ["isOnHold"]) val isOnHold: Boolean,

    @SerializedName("in_grace_period", alternate = ["inGracePeriod"]) val isInGracePeriod: Boolean,

    @SerializedName("is_anonymous", alternate = ["isAnonymous"]) val isAnonymous: Boolean,

    @SerializedName("created_at", alternate = ["createdAt"]) val createdAt: Long,

    @SerializedName("pango_bundle_config", alternate = ["BundleConfig"]) val pangoBundleConfig: PangoBundleConfig2? = null,

    @SerializedName("auth_magic_link", alternate = ["authMagicLink"]) val authMagicLink: String? = null,

    @SerializedName("warning") val warning: String? = null,

    @SerializedName("support_enabled", alternate = ["supportEnabled"]) val supportEnabled: Boolean? = null,

    @SerializedName("partner_ads", alternate = ["partnerAds"]) val partnerAds: List<PartnerAd2> = emptyList(),

    @SerializedName("trial_period") val trialPeriod: TrialPeriod? = null,

    @SerializedName("experiments") val experiments: Map<String, String> = emptyMap(),

    @SerializedName("webkit_triggers") val webKitTriggers: List<String> = emptyList(),

    @SerializedName("flags") val flags: Int = 0
) {
    // Scans in list order and returns the first detail whose id matches and that isActive()
    // accepts, or null when none does.
    private fun getActivePackage(targetPackage: PackageType): PackageDetail2? {
        packageDetails.forEach { detail ->
            if (detail.id == targetPackage && detail.isActive()) return detail
        }
        return null
    }

    // Keeps list order and returns an empty list when nothing matches.
    private fun getActivePackage(vararg packages: PackageType): List<PackageDetail2> {
        val activePackages = arrayListOf<PackageDetail2>()
        packageDetails.forEach { detail ->
            if (detail.isActive()) {
                for (target in packages) {
                    if (detail.id == target) {
                        activePackages.add(detail)
                        // Stops at the first matching target, so a detail is added once even if
                        // packages repeats a type.
                        break
                    }
                }
            }
        }
        return activePackages
    }

    private fun getFirstActivePackage(vararg packages: PackageType): PackageDetail2? {
        packageDetails.forEach { detail ->
            if (packages.contains(detail.id) && detail.isActive()) return detail
        }
        return null
    }

    // Yields 0 when there is no active BUSINESS package.
    fun getBusinessExpiration(): Long {
        val business = getActivePackage(PackageType.BUSINESS)
        return business?.expirationTimeEpochMs ?: 0
    }

    // Prefers an active ELITE package and falls back to ELITE_GRACE_PERIOD only when no ELITE
    // package is active; yields 0 when neither exists.
    fun getEliteExpiration(): Long {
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
        // Every package is checked whether or not it is active, and one expiring exactly at this
        // timestamp counts as expired.
        val timestamp = System.currentTimeMillis()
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
        // Active ELITE plus active ELITE_GRACE_PERIOD gives size 2, so the result is false; a lone
        // active ELITE_GRACE_PERIOD gives true.
        return packages.size == 1 && packages[0].id == PackageType.ELITE_GRACE_PERIOD
    }

    /**
     * Returns a UserStatus wit packages that aren't expired **at the moment**.
     */
    fun removeExpiredPackages(): UserStatus {
        val packagesWithoutExpired = ArrayList<PackageDetail2>()

        val timestamp = System.currentTimeMillis()
        // The strict > here is the opposite of the <= in hasExpiredPackages, so at one timestamp a
        // package is either kept or counted as expired, never both.
        packageDetails.forEach { packageDetail ->
            if (packageDetail.expirationTimeEpochMs > timestamp) {
                packagesWithoutExpired.add(packageDetail)
            }
        }
        // copy keeps every other field as it is and replaces only the package list.
        return copy(packageDetails = packagesWithoutExpired)
    }
}
