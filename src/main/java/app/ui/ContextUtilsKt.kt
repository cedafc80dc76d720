/*
 * Extension functions on Context that open browsers, Custom Tabs, system settings screens and
 * store listings, and answer questions about permissions, packages, network state, locale country
 * and recent app usage. Browser opening tries a Custom Tab first and falls back to a plain
 * ACTION_VIEW intent. The Custom Tab package is looked up once and stored in
 * AppUtils.customTabsPackageName, so later calls skip the package scan. Some launchers wrap
 * startActivity in try or runCatching and swallow a missing handler, while others let
 * ActivityNotFoundException reach the caller. Store intents prefer an app-scheme URI and fall back
 * to a web URL when nothing resolves it.
 */
package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.anchorfree.errors.PermissionNotGrantedException
import com.anchorfree.ultraav.R
import com.bumptech.glide.AppUtils

import timber.log.Timber

import java.util.concurrent.TimeUnit

@SuppressLint("DiscouragedApi")
fun Context.getStringByIdentifier(name: String): String {
    // getIdentifier returns 0 when this package has no string resource with that name, and the id
    // goes straight to getString, which then throws.
    val id = resources.getIdentifier(name, "string", packageName)
    return getString(id)
}

@Throws(ActivityNotFoundException::class)
fun Context.openBrowser(uri: Uri) {
   // Any failure on the Custom Tab path falls back to a plain view intent in a new task, including
   // the UnsupportedOperationException thrown when no supporting package exists. Only an exception
   // from the second startActivity reaches the caller.
   try {
       openCustomTab(uri)
   } catch (e: Exception) {
       val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
       startActivity(intent)
   }
}

/**
 * Opens [uri] in a Custom Tab. The browser package supporting Custom Tabs is chosen once and cached;
 * throws [UnsupportedOperationException] when no such package exists.
 */
fun Context.openCustomTab(uri: Uri) {
    Timber.v("openCustomTabs :: $uri")
    // A non-null cached name skips the scan below. A null value triggers the scan, which writes
    // its result back, so once a package is found, later calls reuse it.
    var packageToUse: String? = AppUtils.customTabsPackageName
    if (packageToUse == null) {
        val pm = packageManager
        // The generic http URL is only a probe for finding which activities handle web links. It
        // is never opened.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // This is the package the system would pick for the probe, or null when nothing resolves
        // it.
        val defaultViewHandler: String? =
            pm.resolveActivity(activityIntent, 0)?.let { it.activityInfo.packageName }
        val packagesSupportingCustomTabs = ArrayList<String>()
        // A web-link handler is kept only if its own package also answers the Custom Tabs service
        // action.
        for (info in pm.queryIntentActivitiesCompat(activityIntent)) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        if (packagesSupportingCustomTabs.isEmpty()) {
            AppUtils.customTabsPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            AppUtils.customTabsPackageName = packagesSupportingCustomTabs[0]
        } else {
            // With two or more candidates, the default handler wins only when it is itself a
            // candidate and no specialized handler was found. For example, candidates [A, B] with
            // default B pick B. Otherwise the fixed package list below is tried in order.
            var useDefaultViewHandler = false
            if (!TextUtils.isEmpty(defaultViewHandler)) {
                // handlers with their own data authorities and paths mean the default one is not a plain browser
                var hasSpecializedHandlers = false
                try {
                    val handlers = packageManager.queryIntentActivitiesCompat(
                        activityIntent,
                        PackageManager.GET_RESOLVED_FILTER
                    )
                    for (resolveInfo in handlers) {
                        val filter = resolveInfo.filter
                        if (filter == null || filter.countDataAuthorities() == 0
                            || filter.countDataPaths() == 0 || resolveInfo.activityInfo == null
                        ) {
                            continue
                        }
                        hasSpecializedHandlers = true
                        break
                    }
                } catch (e: RuntimeException) {
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                }
                useDefaultViewHandler = !hasSpecializedHandlers &&
                    packagesSupportingCustomTabs.contains(defaultViewHandler)
            }
            // If neither the default handler nor any listed package matches, the cache stays null
            // and packageToUse becomes null, which leads to the throw below.
            if (useDefaultViewHandler) {
                AppUtils.customTabsPackageName = defaultViewHandler
            } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                AppUtils.customTabsPackageName = "com.android.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                AppUtils.customTabsPackageName = "com.chrome.beta"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                AppUtils.customTabsPackageName = "com.chrome.dev"
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                AppUtils.customTabsPackageName = "com.google.android.apps.chrome"
            }
        }
        packageToUse = AppUtils.customTabsPackageName
    }
    if (packageToUse != null) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(getThemeColorOrThrow(R.attr.colorPrimary))
                    .build()
            )
            .setShowTitle(true)
            .build()
        // Pinning the package sends the launch to the chosen browser instead of letting the system
        // resolve a handler.
        customTabsIntent.intent.setPackage(packageToUse)
        customTabsIntent.launchUrl(this, uri)
    } else {
        throw UnsupportedOperationException("No custom tabs or default ACTION_VIEW handler")
    }
}

fun Context.openBrowserIgnoreException(uri: Uri) {
    // Every failure is discarded, including one from the fallback startActivity.
    runCatching {
        openBrowser(uri)
    }
}

@Throws(ActivityNotFoundException::class, NullPointerException::class)
fun Context.openBrowser(url: String?) {
    openBrowser(Uri.parse(url))
}

/**
 * Parsing also runs inside runCatching, so a failure while parsing is swallowed too.
 */
fun Context.openBrowserIgnoreException(url: String?) {
    runCatching {
        openBrowser(Uri.parse(url))
    }
}

fun Context.openBrowserIgnoreException(titleResId: Int) {
    // The resource string is used as the URL itself.
    openBrowserIgnoreException(this.getString(titleResId))
}

/**
 * Unlike openBrowser, this only builds the intent and never tries a Custom Tab.
 */
fun Context.getBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Context.openAppSettingsIntent(): Intent {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package-scheme URI points the details screen at this app.
    val uri = Uri.fromParts("package", applicationContext?.packageName, null)
    intent.data = uri
    return intent
}

fun Context.openAppSettings() = startActivity(openAppSettingsIntent())

fun Context.openDateAndTimeSettings() = openSettings(Settings.ACTION_DATE_SETTINGS)

fun Context.openAccessibilitySettings() {
    val accessibilitySettingsIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(accessibilitySettingsIntent)
}

/**
 * Resolving without launching lets callers check whether any activity handles this VPN settings
 * action before offering it.
 */
fun Context.hasVpnSettings() =
    Intent("android.net.vpn.SETTINGS").resolveActivity(packageManager) != null

fun Context.openEmailApp() {
    val intent = Intent(Intent.ACTION_MAIN)
    // A missing email app is swallowed, so the call then does nothing.
    runCatching {
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

fun Context.openAddAccountSettings() {
    openSettings(Settings.ACTION_ADD_ACCOUNT)
}

fun Context.openVpnSettings() {
    startActivity(Intent("android.net.vpn.SETTINGS").apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    })
}

/**
 * This only builds the intent. The shared text is the store web link for this app's own
 * packageName.
 */
fun Context.shareAppIntent(): Intent = Intent().apply {
    action = Intent.ACTION_SEND
    putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=$packageName"
    )
    type = "text/plain"
}

/**
 * The market-scheme intent is returned when some activity resolves it. Otherwise the same package
 * id is addressed through the store's https details URL, so the result is never null.
 */
fun Context.getGooglePlayIntent(packageId: String): Intent {
    var intent: Intent? = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=$packageId")
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent!!.resolveActivity(packageManager) == null) {
        intent = null
    }
    if (intent == null) {
        intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageId")
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}

fun Context.getHuaweiAppGalleryIntent(packageId: String): Intent {
    var intent: Intent? = Intent(
        Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$packageId")
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent!!.resolveActivity(packageManager) == null) intent = null
    // The web fallback prefixes the package id with a literal C.
    if (intent == null) intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(
            "https://appgallery.cloud.huawei.com/marketshare/app/C$packageId"
        )
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return intent
}

/**
 * The result is true only when startActivity did not throw.
 */
internal fun Context.openGooglePlayPaymentMethods(): Boolean =
    runCatching {
        val uri = Uri.parse("https://play.google.com/store/paymentmethods")
        startActivity(
            Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        )
    }.isSuccess

internal fun Context.openGooglePlaySubscriptions(): Boolean =
    runCatching {
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
        startActivity(
            Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        )
    }.isSuccess

/**
 * Only ActivityNotFoundException is swallowed; other exceptions still propagate.
 */
fun Context.openGooglePlayIgnoreException(packageId: String) {
    try {
        startActivity(getGooglePlayIntent(packageId))
    } catch (ignoreten: ActivityNotFoundException) {
    }
}

fun Context.openHuaweiStoreIgnoreException(packageId: String) {
    try {
        startActivity(getHuaweiAppGalleryIntent(packageId))
    } catch (ignoreten: ActivityNotFoundException) {
    }
}

fun Context.openAppUsagePermissionSettings() {
    startActivity(
        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Any exception from the lookup becomes null, which launchApp treats the same as a package with no
 * launch intent.
 */
fun Context.getLaunchIntent(packageName: String): Intent? = runCatching {
    packageManager.getLaunchIntentForPackage(packageName)
}.getOrNull()

/**
 * This method opens app by package.
 * If its technically impossible - open Google Play Store and lead's user to this app.
 */
fun Context.launchApp(appPackage: String, bundle: Bundle? = null) {
    val intent = getLaunchIntent(appPackage)?.apply {
        // Assigning flags replaces any flags the launch intent already carried with NEW_TASK
        // alone.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        bundle?.let { putExtras(bundle) }
    }
    if (intent != null) {
        startActivity(intent)
    } else {
        // The fallback opens the store listing for the same package, and this startActivity is not
        // guarded.
        startActivity(getGooglePlayIntent(appPackage))
    }
}

fun Context.openSettings(settingsConstant: String) {
    try {
        // Every Throwable is swallowed, including an action nothing handles, so callers get no
        // signal.
        startActivity(Intent(settingsConstant))
    } catch (throwable: Throwable) {
        // we don't care really much
    }
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.getStatusBarHeight(): Int {
    // The fallback is 25 dp converted to pixels. It is used when the platform dimen lookup returns
    // identifier 0.
    val default = dpToPx(25f)
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id)
    else default
}

@SuppressLint("DiscouragedApi")
fun Context.getDrawableIdentifier(name: String, onErrorId: Int): Int {
    // getIdentifier yields 0 for an unknown name, so 0 is mapped to the caller's fallback id.
    val resId = resources.getIdentifier(name, "drawable", packageName)
    return if (resId != 0) resId else onErrorId
}

fun Context.asActivityContext(): Activity {
    var context = this
    // The loop unwraps ContextWrapper layers through baseContext until it reaches an Activity. A
    // context that is not a wrapper ends the loop, and the exception message names that innermost
    // context.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }

    throw IllegalStateException("Cannot cast $context to Activity")
}

fun Context.getTelephonyCountry(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephonyManager?.getTelephonyCountry() ?: ""
}

fun Context.getUserCountryFromLocale(): String {
    // Only the first locale in the configuration's list is used. requireNotNull throws
    // IllegalArgumentException if that entry is null.
    return requireNotNull(
        resources.configuration.getLocalesCompat()[0]
    ).country
}

/**
 * Args are formatted into the raw string before HTML parsing, so markup inside args is parsed too.
 * For example, "Total <b>%s</b>" with 42 yields "Total 42" with 42 in bold.
 */
fun Context.getText(
    @StringRes textRes: Int,
    vararg args: Any
): CharSequence = HtmlCompat.fromHtml(
    getString(textRes).format(*args),
    HtmlCompat.FROM_HTML_MODE_COMPACT
)

fun Context.requirePermission(permission: String) {
    if (ContextCompat.checkSelfPermission(this, permission)
        != PackageManager.PERMISSION_GRANTED
    ) {
        throw PermissionNotGrantedException("permission $permission is required!")
    }
}

fun Context.requirePermissions(vararg permissions: String) {
    // Permissions are checked in order, and the first missing one throws, so later ones are not
    // checked.
    permissions.forEach { requirePermission(it) }
}

fun Context.getAppVersionCode(): Int {
    val packageName = this.packageName
    return getVersionCodeForPackage(packageName)
}

fun Context.getVersionCodeForPackage(packageName: String): Int {
    // getPackageInfo throws NameNotFoundException when the package is not installed.
    return packageManager.getPackageInfo(packageName, 0).versionCode
}

fun Context.getActivePackageName(): String? = getActivePackageNameEnhanced()

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
private fun Context.getActivePackageNameEnhanced(): String? {
    val usageStatsManager = getSystemService("usagestats") as UsageStatsManager?
    val beginTime = System.currentTimeMillis()
    // The query covers the last ten minutes ending now. For example, at 1,000,000 ms the window
    // runs from 400,000 to 1,000,000. A null manager gives an empty list.
    val usageStatsList: List<UsageStats?> = usageStatsManager?.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, beginTime - TimeUnit.MINUTES.toMillis(10), beginTime
    ) ?: emptyList()
    // Null entries count as lastTimeUsed 0, and an empty list yields null.
    val newest: UsageStats? = usageStatsList.maxByOrNull { it?.lastTimeUsed ?: 0 }
    return newest?.packageName
}

fun Context.checkNotificationPermission(): Boolean =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
    else {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

fun Context.debugStorage() = getExternalFilesDir(null)

fun Context.startForegroundServiceCompat(intent: Intent) {
    // The target class name and a millisecond timestamp are logged just before the start call, so
    // service starts can be timed.
    Timber.d("#ANR_FIX >> ${intent.component?.className} >> startForegroundService called; timestamp=${System.currentTimeMillis()}")
    ContextCompat.startForegroundService(this, intent)
}

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.isPermissionGrantedOrThrow(permission: String) {
    if (!isPermissionGranted(permission)) {
        throw PermissionNotGrantedException(permission)
    }
}

@SuppressLint("MissingPermission")
fun Context.isNetworkAvailable(): Boolean {
    val service = getSystemService(Context.CONNECTIVITY_SERVICE)
    return if (service is ConnectivityManager) {
        // A null activeNetworkInfo, or a service that is not a ConnectivityManager, yields false.
        service.activeNetworkInfo?.isConnected ?: false
    } else false

}

fun Context.isSecurityAllowed(): Boolean {
    return try {
        val managerAppOps: AppOpsManager? =
            getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        var mode: Int = -1
        if (managerAppOps != null) {
            mode = managerAppOps.checkOpNoThrow(
                "android:get_usage_stats",
                Process.myUid(),
                packageName
            )
        }
        mode == 0
    } catch (e: java.lang.Exception) {
        false
    }
}

fun Context.isPackageInstalled(packageName: String) = packageManager.isPackageInstalled(packageName)

fun Context.sendBroadcastCompat(intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // From API 34 on, the broadcast is restricted to this app's own package.
        intent.setPackage(this.packageName)
    }
    sendBroadcast(intent)
}

/**
 * The ContextWrapper overload repeats the same package restriction.
 */
fun ContextWrapper.sendBroadcastCompat(intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        intent.setPackage(this.packageName)
    }
    sendBroadcast(intent)
}

fun Context.loadAppIcon(packageName: String): Drawable? {
    return try {
        val packageManager = this.packageManager
        // An unknown package is logged and yields null.
        packageManager.getApplicationInfoCompat(packageName).loadIcon(this.packageManager)
    } catch (exception: PackageManager.NameNotFoundException) {
        Timber.e(exception)
        null
    }
}

fun Context.appBitmap(applicationId: String): Bitmap? {
    val bd = loadAppIcon(applicationId)
    // Icons that are not a BitmapDrawable, such as vector or adaptive icons, give null, as does a
    // missing package.
    return if (bd is BitmapDrawable) bd.bitmap else null
}
