/*
 * Immutable record of one purchase with its data, signature, restore flag, source action and
 * placement, and notes.
 */
package app.product

import app.vpn.PurchaseType

data class Purchase(
    val id: String,
    val sku: String,
    val orderId:String,
    val type: PurchaseType,
    val data: String,
    val signature: String,
    val isRestore: Boolean,
    val sourceAction: String,
    val sourcePlacement: String,
    val notes: String
) {

}
