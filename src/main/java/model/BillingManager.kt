package model

import billing.model.BillingRepository

/**
 * The billing repository as implemented over the store's billing client.
 */
interface BillingManager : BillingRepository
