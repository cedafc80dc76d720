/*
 * Works out which kind of device the app runs on and keeps the answer. getUiModeType reads a lazy
 * property whose initializer calls resolveUiModeType once, on first access, so later calls return
 * the same DeviceType even if the system UI mode changes. The SDK level used for the VR check is
 * read lazily too, through SdkIntInitializer.
 */
package app.android.platform

import android.app.UiModeManager
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import timber.log.Timber
import app.features.DeviceUiTypesSource
import app.product.DeviceType
import app.product.SdkVersionCheck
import app.product.UiModeProvider
import com.anchorfree.ultraav.R

class AndroidUiModeProvider(
    private val resources: Resources,
    internal val androidVersion: SdkVersionCheck,
    private val uiModeManager: UiModeManager,
    private val packageManager: PackageManager,
    private val deviceUiTypesSource: DeviceUiTypesSource
) : UiModeProvider {
    companion object {
        /**
         * A type supplied by deviceUiTypesSource wins; only when it is null are the system UI mode
         * and hardware features checked, in order, with NORMAL as the fallback.
         */
        internal fun resolveUiModeType(provider: AndroidUiModeProvider): DeviceType {
            val uiModeType =
                provider.deviceUiTypesSource.getPredefinedUiModeType() ?: when {
                    provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_APPLIANCE -> DeviceType.APPLIANCE
                    provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR -> DeviceType.CAR
                    provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_DESK -> DeviceType.DESK
                    provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.TV
                    provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_WATCH -> DeviceType.WATCH
                    // VR headset mode counts only from SDK 26 (O); on SDK 25 the same mode falls
                    // through to the TV feature checks and otherwise ends as NORMAL.
                    provider.sdkInt >= Build.VERSION_CODES.O &&
                        provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_VR_HEADSET -> DeviceType.VR
                    // TV is also inferred from leanback support, or from USB host plus Ethernet
                    // plus the is_television_screen resource flag being true.
                    provider.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                        (
                            provider.packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST) &&
                                provider.packageManager.hasSystemFeature(PackageManager.FEATURE_ETHERNET) &&
                                provider.resources.getBoolean(R.bool.is_television_screen)
                            ) -> DeviceType.TV
                    provider.uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_NORMAL -> DeviceType.NORMAL
                    else -> DeviceType.NORMAL
                }
            Timber.v("UiModeType = $uiModeType")

            return uiModeType
        }
    }
    private val sdkInt by lazy(SdkIntInitializer(this))
    private val cachedUiModeType by lazy(UiModeTypeInitializer(this))
    override fun getUiModeType(): DeviceType =
        cachedUiModeType
}
