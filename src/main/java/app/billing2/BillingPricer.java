/*
 * Contract that takes HermesProduct items and emits, through an RxJava Single, the list with
 * billing prices and offers set.
 */
package app.billing2;

import com.anchorfree.hermes.data.dto.HermesProduct;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BillingPricer {
   @NotNull
   Single<List<HermesProduct>> setPricesAndOffersFromBilling(@NotNull List<HermesProduct> products);
}
