/*
 * Lazy initializer that delegates to AndroidUiModeProvider.resolveUiModeType for its provider.
 */
package app.android.platform

import app.product.DeviceType

class UiModeTypeInitializer(
    private val provider: AndroidUiModeProvider,
) : () -> DeviceType {
    override fun invoke(): DeviceType = AndroidUiModeProvider.resolveUiModeType(provider)
}
