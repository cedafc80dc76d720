/*
 * Wraps the billing client's callback query for subscription details as an RxJava Single.
 * subscribe builds the query from the ids and hands the client a listener holding the emitter. The
 * listener then ends the Single once: with the returned list when the response code is 0, or with
 * a BillingResultException otherwise.
 */
package app.billing

import app.exception.BillingResultException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import timber.log.Timber

/**
 * Asks the client for the details of the subscriptions in [productIds]. The billing kinds (5 and
 * 6) of app.concurrent.TaskDispatcher, which cannot be built as a whole.
 */
internal class ProductDetailsRequest(
    private val productIds: List<String>,
    private val billingClient: BillingClient,
) : SingleOnSubscribe<List<ProductDetails>> {

    override fun subscribe(emitter: SingleEmitter<List<ProductDetails>>) {
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
                // Each id becomes one product of type "subs", so in-app products are not asked for
                // here.
                Product.newBuilder().setProductId(it).setProductType("subs").build()
            }).build(),
            Listener(emitter, productIds)
        )
    }

    private class Listener(
        private val emitter: SingleEmitter<List<ProductDetails>>,
        private val products: List<String>,
    ) : ProductDetailsResponseListener {
        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
            // Nothing is emitted once the subscriber is gone.
            if (emitter.isDisposed) return
            // Code 0 is BillingClient's OK; any other code fails the Single.
            if (billingResult.responseCode == 0) {
                emitter.onSuccess(productDetailsList)
            } else {
                Timber.w("Google queryProductDetailsAsync callback for ${products.joinToString()} BillingResult=$billingResult")
                // The exception carries both the numeric code and the whole result, so subscribers
                // can tell the failure cases apart.
                emitter.onError(BillingResultException(billingResult.responseCode, billingResult))
            }
        }
    }
}
