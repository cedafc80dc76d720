/*
 * Network status contract extending WifiSecurityProvider: streams report network type, Wi-Fi
 * security and online state, and synchronous getters describe the current connection.
 */
package app.features;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import app.process.WifiSecurityProvider;

public interface NetworkStateRepository extends WifiSecurityProvider {
    @NotNull
    Observable<NetworkType> currentNetworkTypeStream();

    @Override
    @NotNull
    Observable currentWifiSecurityStream();

    @NotNull
    Observable<Boolean> isOnlineStream();

    @NotNull
    NetworkType getNetworkType();

    @NotNull
    String getNetworkTypeString();

    @NotNull
    String getNetworkName();

    @NotNull
    String getNetworkHash();

    @NotNull
    String getCellularCarrier();
}
