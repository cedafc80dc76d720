package app.network

import app.features.OnlineStateRepository
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API client's online-state interceptor (DomainFactory case 2): a host that can't be resolved
 * while the device is offline fails as [NoInternetConnectionException], as ApiClient maps it.
 */
class OfflineInterceptor(private val onlineRepository: OnlineStateRepository) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: UnknownHostException) {
        throw if (onlineRepository.isOnline) e else NoInternetConnectionException(e)
    }
}
