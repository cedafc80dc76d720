/*
 * Reduces a product details list to its first entry. An empty list throws MessageException, which
 * RxJava's map turns into an error signal downstream.
 */
package app.billing

import app.exception.MessageException
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.functions.Function

internal object FirstProductSelector : Function<List<ProductDetails>, ProductDetails> {
    override fun apply(productDetails: List<ProductDetails>) =
        if(productDetails.isNotEmpty()) productDetails[0] else throw MessageException("list of ProductDetails is empty")
}
