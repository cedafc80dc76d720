package api

import java.security.KeyStore
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

/**
 * Puts the backend's socket factory on an OkHttp client: TLS whose trust manager accepts a chain
 * that the platform trusts, or else one that the local key store trusts. The local store is built
 * empty: the pinned certificates it would hold are not in the tree.
 */
class EliteTrust(private val trustManagerProvider: TrustManagerProvider = TrustManagerProvider()) {

    fun addEliteSocketFactory(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val localKeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        val trustManager = CompositeTrustManager(localKeyStore, trustManagerProvider)
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        return builder.sslSocketFactory(sslContext.socketFactory, trustManager)
    }
}
