/*
 * Supplies AppInfo through a Single and accepts a stored device hash to invalidate.
 */
package app.features;

import io.reactivex.rxjava3.core.Single;

import app.product.AppInfo;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoRepository {
    @NotNull
    Single<AppInfo> getDeviceInfo();

    void invalidateDeviceHash(@NotNull String storedDeviceHash);
}
