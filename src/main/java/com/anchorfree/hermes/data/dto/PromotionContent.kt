package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * Only title and description lack defaults, so both must be supplied. buttons defaults to an empty
 * list but can still be null.
 */
data class PromotionContent(
    @EntitlementKey("language_code")
    val languageCode: String? = null,
    @EntitlementKey("date_title")
    val dateTitle: String? = null,
    @EntitlementKey("image_url")
    val imageUrl: String? = null,
    @EntitlementKey("title")
    val title: String,
    @EntitlementKey("description")
    val description: String,
    @EntitlementKey("buttons")
    val buttons: List<PromotionButton>? = listOf(),
    @EntitlementKey("disclaimer")
    val disclaimer: String? = null
)
