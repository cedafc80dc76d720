package com.anchorfree.hermes.data.dto

import json.JsonKey

/**
 * Wraps the products read from the JSON key "product_list".
 */
data class ProductList(
    @JsonKey("product_list")
    val productList: List<HermesProduct>
)
