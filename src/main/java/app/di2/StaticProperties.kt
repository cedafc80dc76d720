/*
 * Bundles per-install tracking sources that the mapper flattens into one property map.
 */
package app.di2

import app.features.AppInfo
import app.features.DeviceInfoSource
import app.product.UiModeProvider

data class StaticProperties(
    val clientProperties: ClientProperties,
    val uiMode: UiModeProvider,
    val deviceInfoSource: DeviceInfoSource,
    val appInfo: AppInfo
)
