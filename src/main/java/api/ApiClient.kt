/*
 * Sends a blocking POST through the shared OkHttpClient and records each call in a tracking
 * bundle. postRequest builds the URL from a base and a method path, then opens a bundle and runs
 * the call. A response that is not successful, an I/O failure or any other error is noted on the
 * bundle and thrown again, mostly wrapped with the request, or as NoInternetConnectionException
 * when the connection is gone. The finally step sends the bundle once per call, on success and on
 * failure alike.
 */
package api

import api2.TrackingBundles
import app.features.OnlineStateRepository
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.eliteapi.exceptions.EliteException
import com.anchorfree.eliteapi.exceptions.HttpException
import java.io.IOException
import java.net.MalformedURLException
import java.net.UnknownHostException
import timber.log.Timber
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class ApiClient(
    private val client: OkHttpClient,
    private val analytics : TrackingBundles,
    private val onlineRepository: OnlineStateRepository
) {

    @Throws(Exception::class)
    fun postRequest(
        baseUrl: String,
        apiMethod: String,
        body: RequestBody,
        attemptId: String = "",
        reason: String = ""
    ): Response = run {
        Timber.d("URL: $baseUrl, API: $apiMethod")
        // Both steps run before the bundle exists, so a bad base URL (toHttpUrl throws
        // IllegalArgumentException) or a path newBuilder cannot resolve is thrown without being
        // tracked.
        val url = baseUrl
            .toHttpUrl().newBuilder(apiMethod)
            ?.build() ?: throw MalformedURLException("URL: $baseUrl, API: $apiMethod")
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        val trackingBundle = analytics.bundleToTrack(attemptId,baseUrl,apiMethod,reason)

        try {
            client.newCall(request).execute().also {
                analytics.postExecuteBundleSet(trackingBundle, it.code, it.headers["x-amz-cf-id"],0)
                if (!it.isSuccessful) {
                    throw EliteException.fromHttp(request.toApiRequest(""), it)
                }
            }
        } catch (ex: IOException) {
            val eliteException = EliteException.wrapIoExceptionWithRequest(request.toApiRequest(""), ex.let { exception ->
                if (exception is UnknownHostException && !onlineRepository.isOnline) {
                    NoInternetConnectionException(exception)
                } else {
                    exception
                }
            })

            analytics.exceptionBundleSet(trackingBundle, eliteException.message ?: ex.toString(),1)

            // A missing connection goes on as itself: the screens tell it apart by its type.
            throw eliteException.cause as? NoInternetConnectionException ?: eliteException
        } catch (ex: HttpException) {
            analytics.exceptionBundleSet(trackingBundle, ex.message,2)
            throw ex
        } catch (ex: Exception) {
            val eliteEx = EliteException.wrapWithRequest(request.toApiRequest(""), ex)

            analytics.exceptionBundleSet(trackingBundle, eliteEx.message,2)

            throw eliteEx
        }finally {
            analytics.trackBundle(trackingBundle)
        }
    }
}
