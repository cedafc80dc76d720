/*
 * Picks products from a list: the subset for the purchase screen, a check for trial products, and
 * single picks by trial, six-month, annual or monthly term.
 */
package app.features2;

import com.anchorfree.architecture.data.Product;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProductSelector {

    @NotNull
    List<Product> getPurchaseScreenProducts(@NotNull List<Product> list);

    boolean isTrialProduct(@NotNull Product product);

    Product getTrialProduct(@NotNull List<Product> list);

    Product getSixMonthsProduct(@NotNull List<Product> list);

    Product getAnnualProduct(@NotNull List<Product> list);

    Product getMonthlyProduct(@NotNull List<Product> list);
}
