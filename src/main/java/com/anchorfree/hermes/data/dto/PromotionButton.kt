package com.anchorfree.hermes.data.dto

import json.JsonKey

/**
 * Sub texts are optional and default to null.
 */
data class PromotionButton(
    @JsonKey("action_id") val actionId: String,
    @JsonKey("text") val text: String,
    @JsonKey("sub_text") val subText: String? = null,
    @JsonKey("sub_text_2") val subText2: String? = null,
    @JsonKey("sub_text_3") val subText3: String? = null,
)
