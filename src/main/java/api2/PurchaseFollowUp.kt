/*
 * Runs after a purchase: sets the token from the returned user under the purchaseWithCreditCard
 * label, then re-emits the same result.
 */
package api2

import app.model.PurchaseResult
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class PurchaseFollowUp(private val service: EliteApiService) : Function<PurchaseResult, SingleSource<out PurchaseResult>> {

    override fun apply(it: PurchaseResult): SingleSource<out PurchaseResult> {
        // If setting the token fails, the Single fails and the result is lost.
        return service.setTokenFromStatus(it.user, "purchaseWithCreditCard").toSingleDefault(it)
    }
}
