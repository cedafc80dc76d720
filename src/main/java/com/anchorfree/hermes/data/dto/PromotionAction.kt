package com.anchorfree.hermes.data.dto

import json.JsonKey

/**
 * id is the key used in Promotion.productIdByActionIdMap.
 */
data class PromotionAction(
    @JsonKey("id") val id: String,
    @JsonKey("product_id") val productId: String
)
