package app.features;

import app.product.DeviceType;

/**
 * A device type fixed ahead of detection, or null to have it detected from the system's UI mode.
 */
public interface DeviceUiTypesSource {
    DeviceType getPredefinedUiModeType();
}
