/*
 * Wraps the list of promotions found under the JSON key promotions_list.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PromotionsList(
    @SerializedName("promotions_list")
    val value: List<Promotion>
)
