/*
 * Starts the Play billing purchase screen for one subscription product when a stream is
 * subscribed. It builds the flow parameters from the product's first subscription offer.
 */
package app.billing

import android.app.Activity
import timber.log.Timber
import app.ui.nullIfEmpty
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class LaunchBillingFlow(
    val billing: GoogleBillingManager,
    val billingClient: BillingClient,
    val activity: Activity,
    val productDetails: ProductDetails
) : Consumer<Disposable> {
    /**
     * Runs when the wrapped stream is subscribed, and the Disposable argument is not used.
     */
    override fun accept(t: Disposable) {
        // A product with no subscription offers (null) throws IllegalArgumentException here,
        // before anything is launched.
        val offers = requireNotNull(productDetails.subscriptionOfferDetails)

        // The first offer is always chosen, so an empty offer list throws
        // IndexOutOfBoundsException on the next line.
        val selectedOfferIndex = 0
        val selectedOffer = offers[selectedOfferIndex]

        Timber.d("""
            launchSubscriptionPurchaseFlow: 
            selected productId = ${productDetails.productId},
            name = ${productDetails.name}
            title = ${productDetails.title}
            offers count = ${offers.size},
            selected offer tags = ${selectedOffer.offerTags.nullIfEmpty() ?: "no tags"}
        """.trimIndent())

        val productDetailsParamsList = listOf(
            ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(selectedOffer.offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The launch result is discarded. PurchaseFlow takes the outcome from
        // billing.purchaseDataRelay instead.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }
}
