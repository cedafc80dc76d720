package billing.model

import io.reactivex.rxjava3.core.Single

/**
 * Prices and offers of store products, by product id.
 */
interface BillingSource {
    fun getSkuDetailsByProductIds(skuIdsList: List<String>): Single<List<ProductDetails>>
}
