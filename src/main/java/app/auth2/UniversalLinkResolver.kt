/*
 * Resolves a universal link by requesting it over HTTP through the injected OkHttp client and
 * exposing the outcome as a Single. processUniversalLink hands its emitter to the companion
 * helper, which builds the request and passes the link, resolver and emitter to
 * UniversalLinkCallback.
 */
package app.auth2

import android.net.Uri
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request

class UniversalLinkResolver(
    private val okHttp: OkHttpClient,
) {
    /**
     * Nothing is sent until subscription, and each subscription enqueues its own request.
     */
    fun processUniversalLink(universalLink: Uri): Single<Uri> =
        Single.create { emitter -> enqueueUniversalLinkRequest(universalLink, this, emitter) }

    /**
     * A host that cannot be resolved while offline is reported as no internet; any other network
     * failure is passed on as it is.
     */
    internal fun mapException(e: IOException): Throwable =
        if (e is UnknownHostException) NoInternetConnectionException(e) else e

    private companion object {
        internal fun enqueueUniversalLinkRequest(universalLink: Uri, resolver: UniversalLinkResolver, emitter: SingleEmitter<Uri>) {
            val request = Request.Builder()
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .url(universalLink.toString())
                .build()

            // newCall only prepares the call; enqueue sends it on OkHttp's dispatcher threads, so
            // this method returns at once.
            val call = resolver.okHttp.newCall(request)
            call.enqueue(UniversalLinkCallback(universalLink, resolver, emitter))
        }

        internal const val ERROR_START_TAG = "<p>"

        internal const val ERROR_END_TAG = "</p>"
    }
}
