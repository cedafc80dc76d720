/*
 * Supplies the display height in pixels, read from deviceInfo on each call.
 */
package app.features

class ScreenHeightProvider(private val deviceInfo: DeviceInfo) : () -> Int {
    override fun invoke() = deviceInfo.displayMetrics.heightPixels
}
