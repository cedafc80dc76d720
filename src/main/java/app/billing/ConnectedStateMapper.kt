package app.billing

import com.android.billingclient.api.BillingClient
import io.reactivex.rxjava3.functions.Function

/**
 * Once connected, hands out the manager's client.
 */
internal class ConnectedStateMapper(val billing: GoogleBillingManager) : Function<Int, BillingClient> {
    override fun apply(responseCode: Int): BillingClient = billing.billingClient
}
