/*
 * OkHttp interceptor that copies a fixed set of headers onto every outgoing request before passing
 * it down the chain.
 */
package app.debug2

import java.io.IOException
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class HeadersInterceptor(private val headers: Headers) : Interceptor {
    @Throws(IOException::class)
    public override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        for (pair in headers) {
            // header() replaces any existing value under the same name instead of appending a
            // second one.
            builder.header(pair.first, pair.second)
        }
        return chain.proceed(builder.build())
    }

    constructor(headersMap: Map<String, String>) : this(headersMap.toHeaders())
}
