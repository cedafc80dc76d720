/*
 * Converts network-layer models (HTTP responses, email verification results, purchase results,
 * users and their statuses) into client-facing types. purchaseResult reuses user, and user builds
 * the token set and delegates to userStatus, so every user conversion takes one path. userStatus
 * copies most fields directly, maps enums one to one, and builds nested bundle and partner ad
 * objects. It also serialises the source status with Gson into statusJson. infoPageConverter
 * supplies each bundle application's info page, and gson is used only for statusJson.
 */
package app

import app.model.EmailVerificationResult2
import app.model.EmailVerificationResult3
import app.model.NetworkRequirement
import app.model.PackageType
import app.model.PurchaseResult
import app.model.User2
import app.vpn.ApiResponse
import app.vpn.AuraTokens
import app.vpn.EliteToken
import app.vpn.EmailVerificationStatus
import app.vpn.PackageId
import app.vpn.VpnState
import com.anchorfree.kraken.client.EmailVerificationResult
import com.anchorfree.kraken.client.PackageDetail
import com.anchorfree.kraken.client.PangoBundleApplication
import com.anchorfree.kraken.client.PangoBundleConfig
import com.anchorfree.kraken.client.PartnerAd
import com.anchorfree.kraken.client.Period
import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import com.google.gson.Gson
import okhttp3.Response

class KrakenMapper(
    private val infoPageConverter: InfoPageConverter,
    private val gson: Gson
) {

    internal fun apiResponse(method: String, response: Response) =
        ApiResponse(
            method = method,
            url = response.request.url.toUrl().toString(),
            host = response.request.url.host,
            message = response.message,
            port = response.request.url.port,
            code = response.code,
            sentRequestAtMillis = response.sentRequestAtMillis,
            receivedResponseAtMillis = response.receivedResponseAtMillis,
            sourceData = response
        )

    /**
     * The when has no else branch, so it must name every status value and a new constant has to be
     * mapped here.
     */
    internal fun emailVerificationResult(result: EmailVerificationResult2) = EmailVerificationResult(
        status = when (result.status) {
            EmailVerificationResult3.ACCEPTED -> EmailVerificationStatus.ACCEPTED
            EmailVerificationResult3.INVALID_EMAIL -> EmailVerificationStatus.INVALID_EMAIL
            EmailVerificationResult3.ALREADY_VERIFIED -> EmailVerificationStatus.ALREADY_VERIFIED
            EmailVerificationResult3.TOO_MANY_REQUESTS -> EmailVerificationStatus.TOO_MANY_REQUESTS
        }
    )

    /**
     * Pairs the converted user with the already-processed flag.
     */
    internal fun purchaseResult(purchaseResult: PurchaseResult) = app.vpn.PurchaseResult(
        user = user(purchaseResult.user),
        alreadyProcessed = purchaseResult.isAlreadyProcessed
    )

    /**
     * setOfNotNull drops absent tokens, so the set holds an EliteToken when token is present and
     * AuraTokens only when both Aura JWTs are non-null. Example: token set, auraJWT set and
     * auraRefreshJWT null gives a set with just the EliteToken; no tokens at all gives an empty
     * set.
     */
    fun user(user: User2): User = User(
        userStatus = userStatus(user.userStatus),
        tokens = setOfNotNull(
            user.token?.let(::EliteToken),
            if (user.auraJWT != null && user.auraRefreshJWT != null)
                AuraTokens(requireNotNull(user.auraJWT), requireNotNull(user.auraRefreshJWT)) else null
        )
    )

    /**
     * Inside with(userStatus), bare names such as login and devicesMax read from the source
     * status.
     */
    internal fun userStatus(userStatus: com.anchorfree.eliteapi.data.UserStatus): UserStatus = with(userStatus) {
        // A null authMagicLink becomes an empty string and a null trialPeriod stays null.
        // statusJson is Gson's JSON of the whole source status with each listed quoted name
        // replaced by a bare number, done as plain text, so any string exactly equal to one of
        // those names in any field changes too. Example: "TURBO" becomes 11, but "TRIAL_WARE" is
        // untouched because only whole quoted strings match; "ELITE" and "TEXT" both become 1.
        UserStatus(
            packageDetails = packageDetails.map {
                PackageDetail(
                    id = requireNotNull(
                        when (it.id) {
                            PackageType.ELITE -> PackageId.ELITE
                            PackageType.DEDICATED -> PackageId.DEDICATED
                            PackageType.TURBO -> PackageId.TURBO
                            PackageType.TRIAL -> PackageId.TRIAL
                            PackageType.ADS -> PackageId.ADS
                            PackageType.VIRTUAL_LOCATION -> PackageId.VIRTUAL_LOCATION
                            PackageType.FIVE_EXTRA_DEVICES -> PackageId.FIVE_EXTRA_DEVICES
                            PackageType.BUSINESS -> PackageId.BUSINESS
                            PackageType.ELITE_GRACE_PERIOD -> PackageId.ELITE_GRACE_PERIOD
                            PackageType.REFERRAL -> PackageId.REFERRAL
                            PackageType.REFEREE -> PackageId.REFEREE
                            // TRIAL_WARE has no matching client id and is reported as UNSUPPORTED.
                            PackageType.TRIAL_WARE -> PackageId.UNSUPPORTED
                            PackageType.FAMILY_MEMBER -> PackageId.FAMILY_MEMBER
                            PackageType.FAMILY_MANAGER -> PackageId.FAMILY_MANAGER
                            PackageType.PURCHASE_SOCIAL -> PackageId.PURCHASE_SOCIAL
                            PackageType.ANTIVIRUS -> PackageId.ANTIVIRUS
                            PackageType.ANTIVIRUS_FREE -> PackageId.ANTIVIRUS_FREE
                            // The surrounding requireNotNull turns a null id into an
                            // IllegalArgumentException, so one package without an id fails the
                            // whole conversion.
                            null -> null
                        }
                    ),
                    isActive = it.isActive,
                    expirationTimeMs = it.expirationTimeEpochMs
                )
            },
            login = login,
            devicesMax = devicesMax,
            devicesUsed = devicesUsed,
            devicesMaxForPremium = devicesMaxForPremium,
            isAnonymous = isAnonymous,
            isOnHold = isOnHold,
            isInGracePeriod = isInGracePeriod,
            createdAt = createdAt,
            pangoBundleConfig = pangoBundleConfig?.let {
                // A null bundle config stays null; otherwise each application is copied field by
                // field, with its info page built by infoPageConverter.
                PangoBundleConfig(
                    bannerText = it.bannerText,
                    headerTitle = it.headerTitle,
                    headerSubtitle = it.headerSubtitle,
                    applications = it.applications.map { app ->
                        PangoBundleApplication(
                            appId = app.appId,
                            appName = app.appName,
                            appDescription = app.appDescription,
                            appPrice = app.appPrice,
                            appRedeemUrl = app.appRedeemUrl,
                            appDeepLink = app.appDeepLink,
                            isNew = app.isNew,
                            isRedeemed = app.isRedeemed,
                            infoPage = infoPageConverter.convert(app),

                            nextStep = PangoBundleApplication.NextStep(
                                title = app.nextStep.title,
                                text = app.nextStep.text
                            )
                        )
                    },
                    firstStepText = it.firstStepText,
                    lastStepText = it.lastStepText,
                    bottomCtaText = it.bottomCtaText,
                    testGroups = it.testGroups
                )
            },
            authMagicLink = authMagicLink ?: "",
            supportEnabled = supportEnabled,
            warning = warning,
            partnerAds = partnerAds.map {
                // Only showWhen is translated, from NetworkRequirement to the matching VpnState;
                // the when has no else, so every requirement value must be mapped.
                PartnerAd(
                    title = it.title,
                    text = it.text,
                    iconUrl = it.iconUrl,
                    ctaUrl = it.ctaUrl,
                    isDismissible = it.isDismissible,
                    showWhen = when (it.showWhen) {
                        NetworkRequirement.ANY -> VpnState.ANY
                        NetworkRequirement.CONNECTED -> VpnState.CONNECTED
                        NetworkRequirement.DISCONNECTED -> VpnState.DISCONNECTED
                    },
                    testId = it.testId,
                    testGroup = it.testGroup,
                    partnerName = it.partnerName
                )
            },
            trialPeriod = trialPeriod?.let { Period(it.startEpochMs, it.endEpochMs) },
            flags = flags,
            statusJson = gson.toJson(userStatus)
                .replace("\"TEXT\"", "1")
                .replace("\"CHECKBOX\"", "2")
                .replace("\"ELITE\"", "1")
                .replace("\"DEDICATED\"", "10")
                .replace("\"TURBO\"", "11")
                .replace("\"TRIAL\"", "15")
                .replace("\"ADS\"", "13")
                .replace("\"VIRTUAL_LOCATION\"", "12")
                .replace("\"FIVE_EXTRA_DEVICES\"", "18")
                .replace("\"TRIALWARE\"", "19")
                .replace("\"BUSINESS_MANAGER\"", "20")
                .replace("\"BUSINESS_MEMBER\"", "21")
                .replace("\"REFEREE\"", "22")
                .replace("\"REFERRER\"", "23")
                .replace("\"FAMILY_MANAGER\"", "24")
                .replace("\"FAMILY_MEMBER\"", "25")

        )
    }
}
