/*
 * Purchase request carrying device info, the chosen plan string and card details.
 */
package app.model

data class CardPurchaseRequest(
  override val deviceInfo: ExtendedDeviceInfo,
  val subscriptionPlan: String,
  val creditCardInfo: CreditCardInfo
) : DeviceInfoProvider()
