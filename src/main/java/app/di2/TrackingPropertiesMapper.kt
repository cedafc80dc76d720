/*
 * Extension functions that flatten app, device, UI mode and client data into string-keyed maps for
 * tracking, and build ClientProperties from a ClientDataProvider.
 * StaticProperties.toTrackingProperties() merges the four maps in a fixed order, so a later map
 * would overwrite an equal key from an earlier one.
 */
package app.di2

import app.features.AppInfo
import app.features.DeviceInfoSource
import app.product.DeviceType
import app.product.UiModeProvider
import tracking.source.ClientDataProvider

fun AppInfo.toTrackingProperties(): Map<String, Any?> {
    val properties = hashMapOf<String, Any?>(
        "app_name" to packageName,
        "app_version" to versionName,
        "app_release" to versionCode,
        "product_name" to productName
    )

    return properties
}

fun DeviceInfoSource.toTrackingProperties(): Map<String, Any?> {
    val properties = hashMapOf<String, Any?>(
        "os" to osVersionCode,
        "os_version" to osVersionName,
        "manufacturer" to manufacturer,
        "brand" to brand,
        "model" to model,
        "device_language" to language,
        "screen_dpi" to screenDpi,
        "screen_height" to screenHeight,
        "screen_width" to screenWidth,
        "carrier" to cellCarrier,
        "wifi" to isWifiConnected,
        "has_nfc" to hasNfc,
        "has_telephone" to hasTelephone
    )

    return properties
}

fun ClientProperties.toTrackingProperties(): Map<String, Any?> {
    // Both device_hash and af_hash carry deviceHash; values may be null, since the map type allows
    // it.
    val properties = hashMapOf<String, Any?>(
        "device_hash" to deviceHash,
        "af_hash" to deviceHash,
        "app_build" to appSignature,
        "sim_country" to simCountry,
        "google_play_services" to googlePlayServicesAvailability,
        "app_start_time" to appStartMs
    )

    return properties
}

fun UiModeProvider.toTrackingProperties(): Map<String, Any?> {
    // Any uiModeType other than DeviceType.TV reports as plain "Android".
    return hashMapOf(
        "platform" to
                if (uiModeType == DeviceType.TV) "Android TV" else "Android"
    )
}

fun StaticProperties.toTrackingProperties(): Map<String, Any?> {
    // plus returns new maps and leaves each source map unchanged; the result holds the union of
    // keys, with clientProperties winning any clash.
    val properties = appInfo.toTrackingProperties()
        .plus(deviceInfoSource.toTrackingProperties())
        .plus(uiMode.toTrackingProperties())
        .plus(clientProperties.toTrackingProperties())

    return properties
}


/**
 * appStartMs takes the provider's creationTimeMillis.
 */
fun ClientDataProvider.getTrackingProperties() = ClientProperties(
    deviceHash = deviceHash,
    appSignature = appSignature,
    simCountry = simCountry,
    googlePlayServicesAvailability = googlePlayServicesAvailability,
    appStartMs = creationTimeMillis
)
