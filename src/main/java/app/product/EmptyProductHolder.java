/*
 * Exposes Product.getEmptyProduct() through an instance getter, giving callers the empty product
 * value.
 */
package app.product;

import com.anchorfree.architecture.data.Product;

import org.jetbrains.annotations.NotNull;

public final class EmptyProductHolder {
    public EmptyProductHolder() {
    }

    @NotNull
    public final Product getEMPTY_PRODUCT() {
        return Product.getEmptyProduct();
    }
}
