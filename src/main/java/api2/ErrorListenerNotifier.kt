/*
 * Forwards an RxJava error, tagged with the request name, to every request-attempt listener the
 * API client returns.
 */
package api2

import io.reactivex.rxjava3.functions.Consumer

class ErrorListenerNotifier(
      private val apiClient: ApiClient,
      private val requestName: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        apiClient.getRequestAttemptListeners().forEach { listener ->
            listener.onApiError(requestName, it)
        }
    }
}
