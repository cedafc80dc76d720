/*
 * Starts a purchase for a clicked product through the transformer's billing repository. It exposes
 * the purchase progress as a stream of action statuses for flatMap to merge.
 */
package app.tracking

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import app.rx.asActionStatusObservable
import resultstate.ActionStatus

class PurchaseFunction(private val transformer: OnboardingTransformer) : Function<PurchaseClickUiEvent, ObservableSource<out ActionStatus>> {
    /**
     * Takes sku, placement and action from the click, and the sku fills both the first and the
     * fourth argument.
     */
    override fun apply(purchaseClickTrackedUiEvent: PurchaseClickUiEvent) =
        transformer.billingUseCase.buyProduct(purchaseClickTrackedUiEvent.sku, purchaseClickTrackedUiEvent.placement, purchaseClickTrackedUiEvent.action, purchaseClickTrackedUiEvent.sku).asActionStatusObservable()
}
