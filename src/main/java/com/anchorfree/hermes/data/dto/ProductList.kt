/*
 * Gson-mapped wrapper for the product_list JSON array of HermesProduct entries.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class ProductList(
    @SerializedName("product_list")
    val productList: List<HermesProduct>
)
