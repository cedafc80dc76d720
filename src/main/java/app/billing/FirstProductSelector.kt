package app.billing

import app.exception.MessageException
import billing.BillingProductDetails
import io.reactivex.rxjava3.functions.Function

internal object FirstProductSelector : Function<List<BillingProductDetails>, BillingProductDetails> {
    /**
     * Extra entries are ignored. An empty list fails the stream with MessageException.
     */
    override fun apply(productDetails: List<BillingProductDetails>) =
        if(productDetails.isNotEmpty()) productDetails[0] else throw MessageException("list of ProductDetails is empty")
}
