package app.di2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor of the trackers' own HTTP client: it sends each request on as it is, so that the
 * trackers' calls stay apart from the shared client's interceptors.
 */
class ConsumedUiEvent : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
