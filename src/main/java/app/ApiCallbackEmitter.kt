/*
 * Bridges API listener callbacks into an Rx Observable, where responses become ApiResponse items
 * via the client's converter and failures end the stream.
 */
package app

import api2.ApiResponseListener
import app.vpn.ApiResponse
import com.anchorfree.kraken.client.ApiRequestException
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Response

class ApiCallbackEmitter(
    private val client: EliteApiWrapper,
    private val emitter: ObservableEmitter<ApiResponse>
) : ApiResponseListener {

    override fun onApiError(method: String, t: Throwable) {
        // Wrapping keeps the failing method name alongside the original cause.
        emitter.onError(ApiRequestException(method, t))
    }

    override fun onApiResponse(method: String, response: Response) {
        emitter.onNext(client.converter.apiResponse(method, response))
    }
}
