/*
 * Joins the purchase and restore contracts into one repository type and adds only the Companion
 * fallback holder. Each method repeats a parent's signature, so one implementation satisfies both
 * parents at once.
 */
package app.features2;

import com.anchorfree.architecture.data.Product;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PurchaseFlowRepository extends PurchaseRepository, PurchaseRestorer{

    @NotNull
    PurchaseFlowDefaults Companion = PurchaseFlowDefaults.shared;

    /**
     * Takes four non-null strings, the same signature as PurchaseRepository.buyProduct.
     */
    @Override
    @NotNull
    Completable buyProduct(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4);

    @Override
    @NotNull
    Observable<Boolean> isPurchaseAvailable();

    @Override
    @NotNull
    Observable<List<Product>> optinProductsStream();

    @Override
    @NotNull
    Observable<List<Product>> orderedPurchasableProductsStream();

    @Override
    @NotNull
    Observable<List<Product>> paywallProductsStream();

    @Override
    @NotNull
    Observable<List<Product>> promoProductsStream();

    /**
     * The two restore calls come from PurchaseRestorer; every other method here comes from
     * PurchaseRepository or, through it, PurchaseAvailability.
     */
    @Override
    @NotNull
    Completable restorePurchases(@NotNull String str, @NotNull String str2);

    @Override
    @NotNull
    Completable restorePurchasesOnUpdateUser(@NotNull String str, @NotNull String str2);

    @Override
    @NotNull
    Observable<List<Product>> trialProductsStream();

}
