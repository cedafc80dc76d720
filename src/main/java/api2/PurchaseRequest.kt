/*
 * Posts the purchase protobuf to purchase, decodes a PurchaseResult and passes it to
 * PurchaseFollowUp. The result is emitted only after the token step completes.
 */
package api2

import api.converter.PurchaseResponseParser2
import app.model.PurchaseResult
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import proto.api.request.PurchaseOuterClass

class PurchaseRequest(private val service: EliteApiService) : Function<PurchaseOuterClass.Purchase, SingleSource<out PurchaseResult>> {

    override fun apply(request: PurchaseOuterClass.Purchase): SingleSource<out PurchaseResult> =
            service.getProtobufLayer().post<PurchaseResult>("purchase", request, PurchaseResponseParser2())
            .flatMap(PurchaseFollowUp(service))
}
