/*
 * Synchronous source of device, locale and mobile-network descriptors; each getter is marked
 * non-null, so implementations need a substitute value when data is unavailable.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoSource {
    @NotNull
    String getOsVersionName();

    @NotNull
    String getBrand();

    @NotNull
    String getModel();

    @NotNull
    String getManufacturer();

    @NotNull
    String getCellCarrier();

    @NotNull
    String getLanguage();

    @NotNull
    String getNetworkType();

    @NotNull
    String getCellCountry();
}
