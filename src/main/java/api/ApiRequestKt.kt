/*
 * Turns an OkHttp request into an ApiRequest, with the URL as text.
 */
package api

import okhttp3.Request

fun Request.toApiRequest(responseBody: String): ApiRequest =
    ApiRequest(this.url.toUrl().toString(), this.method, responseBody)
