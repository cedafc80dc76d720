package app.sorting

import com.anchorfree.architecture.data.Product

/**
 * Orders products for the pickers of app.billing3.ProductSelector; [kind] names the picker (7
 * annual, 8 monthly, 9 six months). Every picker takes the config's order (Product.order,
 * ascending), so of several matches the first in that order wins.
 */
class ProductComparator(private val kind: Int) : Comparator<Product> {
    override fun compare(left: Product, right: Product): Int = left.order.compareTo(right.order)
}
