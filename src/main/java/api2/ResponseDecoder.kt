/*
 * Turns a raw HTTP response into a typed value by one of two paths. If the API client has a
 * converter for the body's content type, the bytes go through it as Gson, using the generic type
 * of the given byte converter. Otherwise the body is AES-decrypted with the given encryption spec,
 * handed to the byte converter, and the result is logged.
 */
package api2

import app.crypto.AesCipherTransformer
import app.crypto.EncryptionSpec

import api.converter.ByteResponseConverter
import api.converter.GsonResponseConverter

import app.ui.getInterfaceGenericType

import timber.log.Timber

import io.reactivex.rxjava3.functions.Function

import okhttp3.Response

class ResponseDecoder<T : Any>(
      private val apiClient: ApiClient,
      private val requestName: String,
      private val converter: ByteResponseConverter<T>,
      private val encryption: EncryptionSpec
) : Function<Response, T> {

    override fun apply(rawResponse: Response): T {
        // use closes the response on both paths, even when decoding throws; a missing body raises
        // NullPointerException.
        rawResponse.use { response ->
            val body = response.body ?: throw NullPointerException("ResponseBody is NULL")

            val converterByContentType = apiClient.findConverter(body.contentType())
            return if (converterByContentType != null) {
                val bytes = body.bytes()
                (converterByContentType as GsonResponseConverter).convert(
                      requestName,
                      bytes,
                      converter.getInterfaceGenericType()
                )
            } else {
                val aesTransformer = apiClient.getCipherTransformer() as AesCipherTransformer
                aesTransformer
                        .applyDecryption(body.byteStream(), encryption)
                        .readBytes()
                        .let {
                            converter.convert(it)
                        }
                        .also {
                            // Only the decrypted path logs here, at verbose level, with URL,
                            // request name and decoded value.
                            Timber.tag(apiClient.getLogTag()).v(
                                  """RESPONSE 
                                   |URL ${response.request.url}
                                   |METHOD: $requestName
                                   |BODY: $it""".trimMargin()
                            )
                        }
            }
        }
    }
}
