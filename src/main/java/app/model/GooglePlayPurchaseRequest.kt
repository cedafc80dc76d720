/*
 * Google Play purchase request that pairs device info with a store receipt.
 */
package app.model

data class GooglePlayPurchaseRequest(
    override val deviceInfo: ExtendedDeviceInfo,
    val playStoreReceipt: PlayStoreReceipt
) : DeviceInfoProvider()
