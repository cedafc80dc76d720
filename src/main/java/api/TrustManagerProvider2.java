/*
 * An X509TrustManager that also exposes a separate default X509TrustManager through a getter.
 */
package api;

import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public interface TrustManagerProvider2 extends X509TrustManager {
    @NotNull
    X509TrustManager getDefaultTrustManager();
}
