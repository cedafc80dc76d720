/*
 * Passes each raw HTTP response, with the request name, to every request-attempt listener the API
 * client returns, in list order.
 */
package api2

import io.reactivex.rxjava3.functions.Consumer

import okhttp3.Response

class ResponseListenerNotifier(
      private val apiClient: ApiClient,
      private val requestName: String
) : Consumer<Response> {

    override fun accept(it: Response) {
        apiClient.getRequestAttemptListeners().forEach { listener ->
            listener.onApiResponse(requestName, it)
        }
    }
}
