package tracking.source;

import io.reactivex.rxjava3.core.Observable;
import org.jetbrains.annotations.NotNull;

/**
 * Client details attached to backend requests and tracking events; app.deviceinfo.DeviceInfoProvider
 * is the implementation.
 */
public interface ClientDataProvider {
    @NotNull
    String getAppSignature();

    @NotNull
    String getDeviceHash();

    @NotNull
    String getGooglePlayServicesAvailability();

    @NotNull
    String getNetworkHash();

    @NotNull
    String getSimCountry();

    @NotNull
    String getUcrExperiments();

    @NotNull
    Observable<Boolean> isVpnFeatureOn();
}
