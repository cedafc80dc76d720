/*
 * Contract for purchasing. It inherits the availability stream, adds five product-list streams
 * (opt-in, ordered purchasable, paywall, promo and trial), and buys a product from four strings as
 * a Completable.
 */
package app.features2;

import com.anchorfree.architecture.data.Product;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PurchaseRepository extends PurchaseAvailability {
    /**
     * Repeats the PurchaseAvailability method with the same signature.
     */
    @Override
    @NotNull
    Observable<Boolean> isPurchaseAvailable();

    @NotNull
    Observable<List<Product>> optinProductsStream();

    @NotNull
    Observable<List<Product>> orderedPurchasableProductsStream();

    @NotNull
    Observable<List<Product>> paywallProductsStream();

    @NotNull
    Observable<List<Product>> promoProductsStream();

    @NotNull
    Observable<List<Product>> trialProductsStream();

    @NotNull
    Completable buyProduct(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4);
}
