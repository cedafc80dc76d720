/*
 * Streams WifiSecurityInfo for the current Wi-Fi network as an RxJava Observable.
 */
package app.process;

import io.reactivex.rxjava3.core.Observable;

import app.features.WifiSecurityInfo;

import org.jetbrains.annotations.NotNull;

public interface WifiSecurityProvider {

    @NotNull
    Observable<WifiSecurityInfo> currentWifiSecurityStream();

}
