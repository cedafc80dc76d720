package com.anchorfree.hermes.data.dto

import vi.EntitlementKey

/**
 * Wraps the list stored under "promotions_list". The list is non-null, though the type allows it
 * to be empty.
 */
data class PromotionsList(
    @EntitlementKey("promotions_list")
    val value: List<Promotion>
)
