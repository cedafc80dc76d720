/*
 * Singleton section that registers the key "products" with the ProductList DTO class by passing
 * both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.ProductList;

import org.jetbrains.annotations.NotNull;

public final class ProductListSection extends ConfigSection {
    @NotNull
    public static final ProductListSection INSTANCE = new ProductListSection("products", ProductList.class);

    public ProductListSection(String name, Class type) {
        super(name, type);
    }
}
