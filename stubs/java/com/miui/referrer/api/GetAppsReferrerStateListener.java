package com.miui.referrer.api;

/**
 * The listener type of Xiaomi's GetApps install-referrer library (not served). The AppsFlyer SDK
 * links a listener to it; the JVM verifier loads this type where ART would not. The client itself
 * stays absent, so the SDK finds no Xiaomi store, as on other devices.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
