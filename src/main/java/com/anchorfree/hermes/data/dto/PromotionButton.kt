/*
 * Gson-mapped button that refers to an action by id, with required text and up to three optional
 * sub-texts.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PromotionButton(
    @SerializedName("action_id") val actionId: String,
    @SerializedName("text") val text: String,
    @SerializedName("sub_text") val subText: String? = null,
    @SerializedName("sub_text_2") val subText2: String? = null,
    @SerializedName("sub_text_3") val subText3: String? = null,
)
