/*
 * Creates the single NoOpProducts fallback during class initialization and returns it from
 * getEMPTY(); FallbackProductRepository.Companion reaches it through the instance singleton.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class ProductDefaults {
    public static final ProductDefaults instance;

    @NotNull
    private static final FallbackProductRepository EMPTY;

    static {
        ProductDefaults productDefaults;
        productDefaults = new ProductDefaults();
        instance = productDefaults;
        EMPTY = new NoOpProducts();
    }

    @NotNull
    public final FallbackProductRepository getEMPTY() {
        return ProductDefaults.EMPTY;
    }
}
