/*
 * Exposes GoogleBillingManager as the BillingRepository by returning the same instance unchanged.
 */
package app.billing

import billing.model.BillingRepository

object BillingModule {
    internal fun provideBilling(impl: GoogleBillingManager): BillingRepository = impl
}
