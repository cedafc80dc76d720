/*
 * Sends a request for the incoming string, given first to doRequestUnchecked with the fixed
 * message, path, encryption spec, session ID and hash, returning the raw response synchronously.
 */
package api2

import com.google.protobuf.MessageLite

import io.reactivex.rxjava3.functions.Function

import app.crypto.EncryptionSpec

import okhttp3.Response

class UrlRequestMapper(
      private val apiClient: ApiClient,
      private val request: MessageLite,
      private val path: String,
      private val encryption: EncryptionSpec,
      private val sessionId: String,
      private val hash: String
) : Function<String, Response> {
    override fun apply(it: String): Response {
        return apiClient.doRequestUnchecked(it, request, path, encryption, sessionId, hash)
    }
}
