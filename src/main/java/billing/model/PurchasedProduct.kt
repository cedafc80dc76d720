/*
 * Holds one purchase record: order id, raw JSON, signature, product ids, time and type.
 */
package billing.model

import app.vpn.PurchaseType

data class PurchasedProduct(
    val orderId: String,
    val originalJson: String,
    val signature: String,
    val products: List<String>,
    val packageName: String,
    val purchaseTime: Long,
    val type: PurchaseType,
)
