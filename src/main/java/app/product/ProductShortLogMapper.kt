/*
 * Function object that maps a product to its short log text, used as a join transform.
 */
package app.product

import com.anchorfree.architecture.data.Product

object ProductShortLogMapper : (Product) -> CharSequence by Product::getShortLog
