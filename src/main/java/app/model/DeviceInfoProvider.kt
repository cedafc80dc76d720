package app.model

/**
 * Base of the purchase requests: each carries the device info it is sent with.
 */
abstract class DeviceInfoProvider {
    abstract val deviceInfo: ExtendedDeviceInfo
}
