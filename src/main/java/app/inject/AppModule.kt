/*
 * Supplies the app's injected objects as plain factory functions. Each function builds or returns
 * one object from its parameters, and the object keeps no state of its own. Providers feed each
 * other only through those parameters: the DeviceHashSource from provideDeviceHashSource is what
 * provideDeviceInfo reads its hash from. DebugConfigManager values replace the defaults for the
 * version code, country, device hash and privacy policy version. Fixed values such as the 999901
 * version code appear in both provideDeviceInfo and provideAppInfo, so a change to one must be
 * made in the other.
 */
package app.inject

import android.content.Context
import android.content.Intent
import android.os.Build
import app.appsflyer.AppsFlyerConfig
import app.appsflyer.DeepLinkEventSource
import app.appsflyer.DeepLinkListener
import app.devicehash.DeviceHashSource
import app.devicehash.EmptyDeviceHash
import app.devicename.getDeviceName
import app.features.AppInfo
import com.google.gson.Gson
import app.injection.AppsFlyerConfig as ApiKeys
import app.notification.DefaultParserConfig
import app.prefs.UserPreferences
import app.privacy.PrivacyPolicyVersion
import app.product.DeviceDataInfo
import app.product.AppInfo as DeviceInfo
import app.rx.BroadcastObservable
import app.rx.DefaultThreadSchedulers
import app.rx.Schedulers2
import app.ui.decodeBytemaskConfig
import app.update4.AppVersionUpgradeCheckUseCase
import antivirus.notifications.AntivirusNotificationProvider
import debug.config.DebugConfigManager
import format.ByteFormatter
import format.ContextByteFormatter
import notifications.AntivirusNotificationFactory
import tracking.source.Tracker
import tracking.source.UcrEventModifier
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.ui.AvActivity
import com.appsflyer.AppsFlyerLib
import java.util.Locale
import java.util.Random

object AppModule {

    fun humanReadableBytes(ctx: Context): ByteFormatter = ContextByteFormatter(ctx)

    fun provideGson(): Gson = Gson()

    /**
     * The key is stored encoded and is decoded on each call. Debug logging stays off.
     */
    fun provideAppsFlyerConfig() = AppsFlyerConfig(
        apiKey = (
            ApiKeys.appsflyerApiKey()
        ).decodeBytemaskConfig(),
        debugLog = false
    )

    /**
     * AvActivity is passed as the listener's activity class, and the listener receives the shared
     * Schedulers2 instance rather than creating its own.
     */
    fun provideAppsFlyerDeepLinkHandler(
        context: Context,
        appsFlyerLib: AppsFlyerLib,
        appSchedulers: Schedulers2
    ): DeepLinkEventSource = DeepLinkListener(
        activityClass = AvActivity::class.java,
        context = context,
        appsFlyerLib = appsFlyerLib,
        appSchedulers = appSchedulers
    )

    /**
     * NEW_TASK lets the intent start an activity from a non-activity context. CLEAR_TOP removes
     * any activities above an existing AvActivity. REORDER_TO_FRONT asks for an existing
     * AvActivity to be moved to the front.
     */
    fun notificationParserConfig(context: Context) =
        DefaultParserConfig(
            defaultContentIntent = Intent(context, AvActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )

    fun provideRandom(): Random = Random()

    fun provideRxBroadcastReceiver(ctx: Context) = BroadcastObservable(ctx)

    fun provideEmptyEventModifiers(): UcrEventModifier = UcrEventModifier.EMPTY

    fun provideEmptyRemoteTrackers(): Tracker = Tracker.EMPTY

    /**
     * Provide reactive thread schedulers.
     *
     * @return a [reactive thread schedulers][Schedulers2].
     */
    fun appSchedulers(): Schedulers2 {
        return DefaultThreadSchedulers()
    }

    /**
     * Upgrade checks are switched off, because NoOpUpgradeCheck emits only false.
     */
    fun appVersionUpgradeCheckUseCase(): AppVersionUpgradeCheckUseCase {
        return NoOpUpgradeCheck()
    }

    /**
     * Returns the argument unchanged so the concrete provider can be injected under the
     * AntivirusNotificationFactory type. This compiles only because the provider is a subtype of
     * that factory.
     */
    internal fun avNotificationFactory(avNotificationFactory: AntivirusNotificationProvider): AntivirusNotificationFactory {
        return avNotificationFactory
    }

    /**
     * Hashes use the "UA" prefix, are built with no telephony manager and are not truncated. The
     * blacklist is read from the hash_blacklist string array resource on each call. The debug hash
     * and seed come straight from DebugConfigManager.
     */
    fun provideDeviceHashSource(
        context: Context,
        storage: UserPreferences,
        debugPreferences: DebugConfigManager
    ): DeviceHashSource = DeviceHashSource(
        context = context,
        storage = storage,
        prefix = "UA",
        telephonyManager = null,
        debugHash = debugPreferences.debugHash,
        debugHashSeed = debugPreferences.debugConfig.debugDeviceHashSeed,
        blacklist = context.resources.getStringArray(R.array.hash_blacklist).asList(),
        deviceTokenInvalidator = EmptyDeviceHash.EMPTY,
        hashLength = EmptyDeviceHash.HASH_LENGTH,
        truncateHash = false
    )

    /**
     * The version is 1 when no debug privacy policy version is set. Any value that is set,
     * including 0, is used as it is.
     */
    fun providePrivacyPolicyVersion(debugPreferences: DebugConfigManager): PrivacyPolicyVersion =
        PrivacyPolicyVersion(debugPreferences.debugPrivacyPolicyVersion ?: 1)

    fun provideDeviceInfo(
        context: Context,
        deviceHashSource: DeviceHashSource,
        debugPreferences: DebugConfigManager
    ): DeviceInfo {
        // appVersionName is left empty, and currency and bnProxyDeviceId are null; storeCountry is the debug country, if any.
        // appVersion is 999901 unless a debug value is set, matching provideAppInfo. osName is
        // built from the release string, e.g. "Android 13" when Build.VERSION.RELEASE is "13".
        return DeviceDataInfo(
            appName = "UltraAV",
            appVersionName = "",
            appVersion = debugPreferences.debugConfig.debugVersionCode ?: 999901,
            currency = null,
            hash = deviceHashSource.deviceHash,
            packageName = "com.ultraav.android",
            language = Locale.getDefault().displayLanguage,
            bnProxyDeviceId = null,
            storeCountry = debugPreferences.debugConfig.debugCountryCode,
            platform = "Android",
            osVersion = Build.VERSION.RELEASE,
            osName = "Android ${Build.VERSION.RELEASE}",
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            deviceName = context.getDeviceName()

        )
    }

    /**
     * The package name comes from the context at runtime, while provideDeviceInfo uses the fixed
     * "com.ultraav.android". The version name "99.99.1" is the same string HermesModule passes
     * into its params.
     */
    fun provideAppInfo(context: Context): AppInfo {
        return AppInfo(context.packageName, "UltraAV", "99.99.1", 999901)
    }
}
