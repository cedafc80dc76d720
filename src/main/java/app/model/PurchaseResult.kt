/*
 * Groups a purchase's user, status, transaction id and a flag for whether it was already
 * processed.
 */
package app.model

data class PurchaseResult(
    val user: User2,
    val purchaseStatus: PurchaseStatus,
    val transactionId: String,
    val isAlreadyProcessed: Boolean
)
