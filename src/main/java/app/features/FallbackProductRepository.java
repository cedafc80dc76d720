/*
 * Supplies a list of Product objects through a Single; Companion links to ProductDefaults, whose
 * getEMPTY() returns a shared fallback implementation.
 */
package app.features;

import com.anchorfree.architecture.data.Product;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FallbackProductRepository {


    @NotNull
    public static final ProductDefaults Companion = ProductDefaults.instance;

    @NotNull
    Single<List<Product>> getFallbackProducts();
}
