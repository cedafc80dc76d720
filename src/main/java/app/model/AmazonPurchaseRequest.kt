/*
 * Purchase request that pairs extended device info with a receipt value.
 */
package app.model

data class AmazonPurchaseRequest(
  override val deviceInfo: ExtendedDeviceInfo,
  val receipt: AmazonReceipt
) : DeviceInfoProvider()
