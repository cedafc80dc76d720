/*
 * Wraps raw bytes as an OkHttp request body tagged with the application/x-protobuf media type.
 */
package api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val MEDIA_TYPE = "application/x-protobuf".toMediaType()

fun ByteArray.toOkHttpBody(): RequestBody = this.toRequestBody(MEDIA_TYPE)
