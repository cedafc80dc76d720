package app.billing

import com.android.billingclient.api.BillingClient
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through only the setup results that mean the client is connected.
 */
internal class ConnectedStatePredicate(val billing: GoogleBillingManager) : Predicate<Int> {
    override fun test(responseCode: Int): Boolean = responseCode == BillingClient.BillingResponseCode.OK
}
