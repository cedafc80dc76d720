/*
 * Holds one promotion's text, image link, buttons and disclaimer, each field bound by Gson to its
 * snake_case JSON key.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only title and description lack defaults, so Kotlin callers must supply them; buttons starts
 * empty and the rest start null.
 */
data class PromotionContent(
    @SerializedName("language_code")
    val languageCode: String? = null,
    @SerializedName("date_title")
    val dateTitle: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttons")
    val buttons: List<PromotionButton>? = listOf(),
    @SerializedName("disclaimer")
    val disclaimer: String? = null
)
