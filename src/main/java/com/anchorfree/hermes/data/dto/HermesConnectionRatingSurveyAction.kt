package com.anchorfree.hermes.data.dto

import serialization.EntitlementKey

/**
 * children holds the same type, so actions form a tree of any depth. settings is optional and may
 * be null.
 */
data class HermesConnectionRatingSurveyAction(
    @EntitlementKey("children")
    val children: List<HermesConnectionRatingSurveyAction>,
    @EntitlementKey("code")
    val code: String,
    @EntitlementKey("order")
    val order: Int,
    @EntitlementKey("title")
    val title: String?,
    @EntitlementKey("type")
    val type: String,
    @EntitlementKey("message")
    val message: String,
    @EntitlementKey("settings")
    val connectionRatingSurveySettings: HermesConnectionRatingSurveySettings? = null
)
