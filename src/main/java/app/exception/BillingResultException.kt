package app.exception

import com.android.billingclient.api.BillingResult

/**
 * A billing call answered with a response code other than OK.
 */
class BillingResultException(
    val responseCode: Int,
    val billingResult: BillingResult,
) : RuntimeException("billing response code $responseCode: ${billingResult.debugMessage}")
