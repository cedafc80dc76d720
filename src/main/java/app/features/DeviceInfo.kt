/*
 * Reports device, screen, hardware-feature, locale and network details through DeviceInfoSource.
 * Build fields are read once at construction. Screen metrics and package-manager feature checks
 * are computed lazily on first access and then cached. Carrier, country, language and network
 * values are getters, re-read on every access so they follow changes.
 */
package app.features

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import app.ui.getTelephonyCountry
import java.util.Locale

class DeviceInfo(
    private val context: Context,
    private val networkObserver: NetworkStateRepository,
    private val resolver: NetworkStateRepository
) : DeviceInfoSource {

    /**
     * Fetched once from the context's resources and shared by the three screen properties below.
     */
    internal val displayMetrics: DisplayMetrics by lazy() {
        context.resources.displayMetrics
    }

    override val manufacturer: String = Build.MANUFACTURER
    override val model: String = Build.MODEL
    override val brand: String = Build.BRAND
    override val osVersionName: String = Build.VERSION.RELEASE
    override val osVersionCode: Int = Build.VERSION.SDK_INT

    override val screenDpi: Int by lazy {
        displayMetrics.densityDpi
    }

    override val screenHeight: Int by lazy() {
        displayMetrics.heightPixels
    }

    override val screenWidth: Int by lazy() {
        displayMetrics.widthPixels
    }

    override val hasNfc: Boolean by lazy() {
        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)
    }
    override val hasTelephone: Boolean by lazy() {
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    override val cellCarrier: String
        get() = networkObserver.cellularCarrier

    override val cellCountry: String
        get() = context.getTelephonyCountry()

    override val language: String
        get() = Locale.getDefault().language

    override val networkType: String
        get() = networkObserver.networkType.typeName

    /**
     * Reads from resolver, not networkObserver, which the networkType property above uses; both
     * are constructor parameters of the same type.
     */
    override val isWifiConnected: Boolean
        get() = resolver.networkType == NetworkType.WIFI
}
