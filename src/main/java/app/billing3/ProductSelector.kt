/*
 * Chooses purchase-screen products from a full product list. Each period getter sorts a copy with
 * its own ProductComparator and returns the first product of that period, so the comparator
 * decides which of several matches wins, and null if none matches.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import app.sorting.ProductComparator

class ProductSelector : app.features2.ProductSelector {
    override fun getAnnualProduct(products: List<Product>): Product? {
        return products
            .sortedWith(ProductComparator(7))
            .firstOrNull { product -> product.isYearSubscription(1) }
    }

    override fun getMonthlyProduct(products: List<Product>): Product? {
        return products
            .sortedWith(ProductComparator(8))
            .firstOrNull { product -> product.isMonthSubscription(1) }
    }

    override fun getPurchaseScreenProducts(products: List<Product>): List<Product> {
        // Keeps the monthly, six-month, annual order and skips nulls; with no six-month match the
        // list holds two products.
        return listOfNotNull(
            getMonthlyProduct(products),
            getSixMonthsProduct(products),
            getAnnualProduct(products))
    }

    override fun getSixMonthsProduct(products: List<Product>): Product? {
        return products
            .sortedWith(ProductComparator(9))
            .firstOrNull { product -> product.isMonthSubscription(6) }
    }

    override fun getTrialProduct(products: List<Product>): Product? {
        // Takes the first trial in the given order, without sorting.
        return products.firstOrNull { product -> isTrialProduct(product) }
    }

    override fun isTrialProduct(product: Product): Boolean {
        return product.isOptinTrial
    }
}
