package api2

import timber.log.Timber
import com.google.protobuf.MessageLite
import io.reactivex.rxjava3.functions.Consumer

/**
 * Attached through doOnError, so it only logs at warn level and the error still reaches
 * subscribers.
 */
internal class ErrorLogger(
        private val client: ApiClient,
        private val method: String,
        private val request: MessageLite
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only the request type is logged, the request itself may hold credentials or card data
        Timber.tag(client.getLogTag()).w(it, "ERROR. Method = $method, Request = ${request.javaClass.simpleName}")
    }
}
