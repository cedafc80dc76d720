/*
 * Stateless holder whose instance getter returns AvailableCarriers.getEmpty(), the empty carriers
 * value, on every call.
 */
package app.product;

import com.anchorfree.architecture.data.AvailableCarriers;

import org.jetbrains.annotations.NotNull;

public final class EmptyCarriersHolder {
    public EmptyCarriersHolder() {
    }

    @NotNull
    public final AvailableCarriers getEmpty() {
        return AvailableCarriers.getEmpty();
    }
}
