/*
 * Rx Function mapping a PurchaseResult to the client PurchaseResult through
 * KrakenMapper.purchaseResult, which also converts the user.
 */
package app

import app.model.PurchaseResult
import io.reactivex.rxjava3.functions.Function

class PurchaseResultFunction(private val mapper: KrakenMapper)
    : Function<PurchaseResult, app.vpn.PurchaseResult>{

    override fun apply(result: PurchaseResult): app.vpn.PurchaseResult = mapper.purchaseResult(result)
}
