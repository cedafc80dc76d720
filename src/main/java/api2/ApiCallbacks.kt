/*
 * Default listener hooks that ignore each API error and response.
 */
package api2

import okhttp3.Response

interface ApiResponseListener {

    fun onApiError(method: String, e: Throwable) {
    }

    fun onApiResponse(method: String, response: Response) {
    }
}
