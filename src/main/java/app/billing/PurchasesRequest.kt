/*
 * Wraps the client's asynchronous subscription query in a Single. Subscribing stores the emitter
 * and starts the query with this object as the listener. The response resolves the single with the
 * purchases on an OK code, or otherwise fails it with the code and result.
 */
package app.billing

import app.exception.BillingResultException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import timber.log.Timber

/**
 * Asks the client for the subscriptions the store account owns (the queryPurchasesAsync lambda,
 * named androidx.core.app.l_2 by the decompiled callers).
 */
internal class PurchasesRequest(
    private val billingClient: BillingClient,
) : SingleOnSubscribe<List<Purchase>>, PurchasesResponseListener {

    private var emitter: SingleEmitter<List<Purchase>>? = null

    override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
        this.emitter = emitter
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            this
        )
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Returns without emitting when no subscribe has stored an emitter or the subscriber has
        // disposed; the emitter is kept in one field, so a later subscription replaces it.
        val emitter = emitter?.takeUnless { it.isDisposed } ?: return
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            emitter.onSuccess(purchases)
        } else {
            Timber.w("Google queryPurchasesAsync callback BillingResult=$billingResult")
            emitter.onError(BillingResultException(billingResult.responseCode, billingResult))
        }
    }
}
