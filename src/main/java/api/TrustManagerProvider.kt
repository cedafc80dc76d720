/*
 * Builds a TrustManagerFactory for the platform's default algorithm, initialised from the given
 * key store (null means the default store), and returns its first trust manager cast to the
 * requested type.
 */
package api

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

class TrustManagerProvider {

    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    fun <T : TrustManager> createTrustManager(store: KeyStore? = null): T = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(store) }
        .trustManagers[0] as T
}
