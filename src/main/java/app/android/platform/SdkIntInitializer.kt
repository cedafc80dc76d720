/*
 * Lazy initializer that reads the provider's SDK level from its SdkVersionCheck.
 */
package app.android.platform

class SdkIntInitializer(
    private val provider: AndroidUiModeProvider
) : () -> Int {
    override fun invoke(): Int = provider.androidVersion.sdkInt
}
