/*
 * Gson-mapped link from a promotion action id to a product id.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PromotionAction(
    @SerializedName("id") val id: String,
    @SerializedName("product_id") val productId: String
)
