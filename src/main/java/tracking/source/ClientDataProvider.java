package tracking.source;

import io.reactivex.rxjava3.core.Observable;

/**
 * Device and client values sent with every tracked event.
 */
public interface ClientDataProvider extends SdTrackingSource {
    String getDeviceHash();

    String getAppSignature();

    String getSimCountry();

    String getGooglePlayServicesAvailability();

    String getNetworkHash();

    String getUcrExperiments();

    long getCreationTimeMillis();

    Observable<Boolean> isVpnFeatureOn();
}
