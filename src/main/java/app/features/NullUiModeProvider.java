/*
 * DeviceUiTypesSource whose getPredefinedUiModeType() always returns null, so callers must handle
 * a null DeviceType.
 */
package app.features;

import app.product.DeviceType;

public final class NullUiModeProvider implements DeviceUiTypesSource {
    @Override
    public DeviceType getPredefinedUiModeType() {
        return (DeviceType)null;
    }
}
