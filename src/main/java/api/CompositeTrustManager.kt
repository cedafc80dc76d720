/*
 * Validates certificate chains against two trust managers in turn: one the provider builds with no
 * arguments, and one it builds from the given key store. Every client and server check, across all
 * three overloads, tries the first manager and turns to the second only when the first throws
 * CertificateException. A chain therefore passes if either manager accepts it. The accepted
 * issuers are the union of both managers' lists.
 */
package api

import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager
import javax.net.ssl.X509TrustManager

internal class CompositeTrustManager constructor(
    localKeyStore: KeyStore,
    trustManagerFactory: TrustManagerProvider,
) : X509ExtendedTrustManager(), TrustManagerProvider2 {

    /**
     * Built during construction; the cast fails with ClassCastException right away if the provider
     * returns a manager that is not an X509ExtendedTrustManager.
     */
    private val defaultTrustManager: X509ExtendedTrustManager = trustManagerFactory.createTrustManager() as X509ExtendedTrustManager
    override fun getDefaultTrustManager(): X509TrustManager = defaultTrustManager

    private val localTrustManager: X509ExtendedTrustManager = trustManagerFactory.createTrustManager(localKeyStore) as X509ExtendedTrustManager

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType)
        } catch (certificateException: CertificateException) {
            // If the local manager also rejects the chain, its exception propagates and the first
            // one is dropped, so callers see only the local manager's reason.
            localTrustManager.checkClientTrusted(chain, authType)
        }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String, socket: Socket) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType, socket)
        } catch (certificateException: CertificateException) {
            localTrustManager.checkClientTrusted(chain, authType, socket)
        }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String, engine: SSLEngine) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType, engine)
        } catch (certificateException: CertificateException) {
            localTrustManager.checkClientTrusted(chain, authType, engine)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType)
        } catch (certificateException: CertificateException) {
            localTrustManager.checkServerTrusted(chain, authType)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String, socket: Socket) {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType, socket)
        } catch (certificateException: CertificateException) {
            localTrustManager.checkServerTrusted(chain, authType, socket)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String, engine: SSLEngine) {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType, engine)
        } catch (certificateException: CertificateException) {
            localTrustManager.checkServerTrusted(chain, authType, engine)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Turning both arrays into insertion-ordered sets and adding them drops duplicates by
        // certificate equality. For example, default issuers A, B and local issuers B, C give A,
        // B, C.
        val certs = defaultTrustManager.acceptedIssuers.toSet()
        val certs2 = localTrustManager.acceptedIssuers.toSet()
        return (certs + certs2).toTypedArray()
    }
}
