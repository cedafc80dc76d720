/*
 * Derives the Elite HTTP client from a shared OkHttpClient by adding the socket factory supplied
 * by EliteTrust.
 */
package api2

import api.EliteTrust
import debug.cookies.DebugCookieJar
import okhttp3.OkHttpClient

object EliteOkHttpModule {

    internal fun eliteOkHttp(
            client: OkHttpClient,
            eliteTrust: EliteTrust,
            debugCookiesJar: DebugCookieJar
    ): OkHttpClient {
        // newBuilder copies the shared client's settings, so adding the socket factory leaves the
        // passed-in client unchanged.
        val builder = client
                .newBuilder()
        return eliteTrust.addEliteSocketFactory(builder).build()
    }
}
