/*
 * Turns the protobuf UserStatus into the app's UserStatus. Premium access and an
 * expired-subscription flag are derived from Android subscription statuses, and packages, bundle
 * config, partner ads and trial period are converted. Absent optional messages give null or false,
 * and conversion failures are swallowed by dropping a package or the whole bundle config.
 * Second-based timestamps are scaled to milliseconds.
 */
package api.converter

import app.model.LicenseType
import app.model.NextStep
import app.model.PackageDetail2
import app.model.PackageType
import app.model.BundleApplication as PangoBundleApplication2
import app.model.BundleConfig as PangoBundleConfig2
import app.model.TrialPeriod
import com.anchorfree.eliteapi.data.UserStatus
import proto.api.BundleConfigOuterClass.BundleConfig.BundleApplication
import proto.api.UserStatusOuterClass
import java.util.concurrent.TimeUnit

class UserStatusConverter(
    private val infoPageConverter: BundleConfigConverter = BundleConfigConverter(),
    private val partnerAdsConverter: PartnerAdsConverter = PartnerAdsConverter
) {

    companion object

    /**
     * Maps each bundle application one to one, converting its info page with the injected
     * BundleConfigConverter and copying the next step title and text.
     */
    fun convertApplications(list: List<BundleApplication>) = list.map {
        PangoBundleApplication2(
            it.id,
            it.reportingId,
            it.title,
            it.description,
            it.pricePerMonth,
            it.redeemUrl,
            it.deeplink,
            it.isNew,
            it.isRedeemed,
            infoPageConverter.convert(it.infoPage),
            nextStep = NextStep(it.nextStep.title, it.nextStep.text)
        )
    }

    fun convert(userStatus: UserStatusOuterClass.UserStatus): UserStatus {
        // The presence check matters because an unset protobuf message reads as a default
        // instance, not null; without it, the magic link and warning would be empty values instead
        // of null.
        val androidParams = userStatus.takeIf { it.hasAndroidParams() }?.androidParams
        // Any subscription with status 4 grants premium access, and any with status 3 shows the
        // expired dialog. For example, statuses [3, 4] set both to true, and missing params give
        // false for both.
        val hasAccessToPremiumFeatures = androidParams?.subscriptionsList?.any { it.status == 4 } ?: false
        val displaySubscriptionExpiredDialog = androidParams?.subscriptionsList?.any { it.status == 3 } ?: false
        val magicLink = androidParams?.authMagicLink
        val warning = androidParams?.warning
        val displaySupport = androidParams?.takeIf { it.hasSupportEnabled() }?.supportEnabled
        val partnerAds = partnerAdsConverter.convert(androidParams?.partnerAdsList)
        // Package expirations are scaled to milliseconds, so 60 becomes 60000; a package whose
        // type conversion throws is dropped.
        return UserStatus(
            userStatus.packagesList
                .mapNotNull { runCatching { PackageDetail2(PackageType.toModel(it.id), it.isActive, it.expirationDate * 1000, it.isLifetime) }.getOrNull() },
            userStatus.login,
            userStatus.devicesMax,
            userStatus.devicesUsed,
            userStatus.devicesMaxPremium,
            hasAccessToPremiumFeatures,
            displaySubscriptionExpiredDialog,
            userStatus.isAnonymous,
            userStatus.createdAt * 1000,
            runCatching {
                // Any exception here makes the whole bundle config null. The bundle type's enum
                // number indexes LicenseType by position, and an out-of-range number gives
                // UNKNOWN.
                userStatus.bundleConfig.let {
                    PangoBundleConfig2(
                        it.bannerText,
                        it.title,
                        it.subtitle,
                        it.testGroupList,
                        convertApplications(it.applicationsList),
                        it.firstStepText,
                        it.lastStepText,
                        it.bottomCtaText,
                        LicenseType.values().getOrElse(it.bundleType.number) { LicenseType.UNKNOWN }
                    )
                }
            }.getOrNull(),
            magicLink,
            warning,
            displaySupport,
            partnerAds,
            trialPeriod = if (userStatus.hasTrialPeriod()) {
                userStatus.trialPeriod?.let {
                    TrialPeriod(
                        TimeUnit.SECONDS.toMillis(it.start.seconds),
                        TimeUnit.SECONDS.toMillis(it.end.seconds)
                    )
                }
            } else {
                null
            },
            flags = userStatus.flags
        )
    }
}
