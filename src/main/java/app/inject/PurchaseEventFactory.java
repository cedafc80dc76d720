/*
 * Creates UcrEvent objects for purchase requests and responses by passing itself and the Purchase
 * to the matching PurchaseEventsKt function; the class has no fields, so calls carry no state
 * between them.
 */
package app.inject;

import app.product.Purchase;
import app.events.UcrEvent;
import org.jetbrains.annotations.NotNull;
import purchase.PurchaseEventProvider;
import purchase.PurchaseEventsKt;

public final class PurchaseEventFactory implements PurchaseEventProvider {
    public PurchaseEventFactory() {
    }

    @Override
    @NotNull
    public UcrEvent createPurchaseRequestEvent(@NotNull Purchase productId) {
         return PurchaseEventsKt.createPurchaseRequestEvent(this, productId);
    }

    @Override
    @NotNull
    public UcrEvent createPurchaseResponseEvent(@NotNull Purchase productId) {
         return PurchaseEventsKt.createPurchaseResponseEvent(this, productId);
    }
}
