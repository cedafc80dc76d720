/*
 * Reports each HTTP call to the UCR dispatcher as an API response event. intercept proceeds with
 * the request, then trackResponse records the request body, each section's meta object from the
 * response, and the round-trip time. Unsuccessful statuses and thrown exceptions go through
 * trackFailure, which records only the request body with a fixed error code and zero duration. The
 * response is returned to the caller with its body still unread, because tracking reads only a
 * cloned buffer.
 */
package encoding

import app.events.buildApiResponseEventWithRandomId
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import timber.log.Timber
import tracking.source.CdmsSource
import tracking.source.UcrDispatcher
import java.nio.charset.Charset

class TrackingInterceptor(
        private val ucr: UcrDispatcher,
        private val gson: Gson
) : Interceptor {

    private companion object {
        const val KEY_META = "meta"
        const val KEY_SECTIONS = "sections"
        const val KEY_REQUEST = "request"
        const val KEY_RESPONSE = "response"

        const val DEFAULT_ERROR_CODE = 9


        /**
         * Rebuilds the request and writes its body into a buffer. Only the first line is parsed as
         * JSON, and any exception yields an empty object.
         */
        private fun Request.readRequestBody(): JsonObject = try {
            val requestCopy = newBuilder().build()
            val bufferedSink = Buffer()
            requestCopy.body?.writeTo(bufferedSink)
            Gson().fromJson<JsonObject>(bufferedSink.readUtf8Line(), JsonObject::class.java)
        } catch (e: Exception) {
            Timber.d(("Could not read request body: $e"))
            JsonObject()
        }

        val UTF8 = Charset.forName("UTF-8")
    }

    private fun Request.trackFailure(errorMessage: String) {
        val requestBody = this.readRequestBody()
        ucr.trackEvent(buildApiResponseEventWithRandomId(
                CdmsSource.SOURCE_CDMS.trackingName,
                this.url.pathSegments.lastOrNull() ?: this.url.toString(),
                JsonObject().apply { add(KEY_REQUEST, requestBody) }.toString(),
                url.host,
                0L,
                error = errorMessage,
                errorCode = DEFAULT_ERROR_CODE))
    }

    private fun Request.trackResponse(response: okhttp3.Response) {
        // Statuses outside 200..299 are reported with the HTTP status message and skip body
        // parsing.
        if (!response.isSuccessful) {
            this.trackFailure(response.message)
            return
        }
        val requestBody = this.readRequestBody()
        val responseBody = response.body

        // Buffering the whole body and reading a clone leaves the original source unconsumed for
        // the caller, and unparsable JSON falls back to an empty object.
        val sectionJson: JsonObject = try {
            val source: BufferedSource? = responseBody?.source()
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer
            val mySnapshot: Buffer? = buffer?.clone()
            val bodyString = mySnapshot?.readString(UTF8)
            val responseMap = gson.fromJson<JsonObject>(bodyString, JsonObject::class.java)
            responseMap.getAsJsonObject(KEY_SECTIONS)
        } catch (e: Exception) {
            JsonObject()
        }

        val sectionsMeta = JsonObject().apply {
            // For example, sections {"a":{"meta":{"x":1}},"b":2} become {"a":{"x":1},"b":{}}.
            for ((key, value) in sectionJson.entrySet()) {

                this.add(key, (value as? JsonObject)?.get(KEY_META) ?: JsonObject())
            }
        }

        val responseBodyJson = JsonObject().apply {
            add(KEY_REQUEST, requestBody)
            add(KEY_RESPONSE, sectionsMeta)
        }
        ucr.trackEvent(buildApiResponseEventWithRandomId(
                CdmsSource.SOURCE_CDMS.trackingName,
                this.url.pathSegments.lastOrNull() ?: this.url.toString(),
                responseBodyJson.toString(),
                url.host,
                response.receivedResponseAtMillis - response.sentRequestAtMillis))
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            request.trackResponse(response)
            return response
        } catch (e: Throwable) {
            request.trackFailure(e.localizedMessage ?: "null")
            throw e
        }
    }


}
