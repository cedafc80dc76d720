/*
 * Builds the analytics request and response events for a purchase, both tagged "PlayStore" and
 * carrying the purchase's id, sku, order id and restore flag.
 */
package purchase

import app.events.EventBuilders
import app.events.UcrEvent
import app.product.Purchase

fun PurchaseEventProvider.createPurchaseRequestEvent(
    purchase: Purchase
): UcrEvent =
    EventBuilders.buildElitePurchaseRequestEvent(
        id = purchase.id,
        sku = purchase.sku,
        trId = purchase.orderId,
        storeType = "PlayStore",
        isRestore = purchase.isRestore,
        sourcePlacement = purchase.sourcePlacement,
        sourceAction = purchase.sourceAction,
        notes = purchase.notes
    )

/**
 * The response event uses response code 0 and fixed status and error fields instead of values
 * taken from the purchase.
 */
fun PurchaseEventProvider.createPurchaseResponseEvent(
    purchase: Purchase
): UcrEvent =
    EventBuilders.buildElitePurchaseResponseEvent(
        id = purchase.id,
        sku = purchase.sku,
        trId = purchase.orderId,
        storeType = "PlayStore",
        responseCode = 0,
        status = "",
        error = "",
        isRestore = purchase.isRestore
    )
