package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

/**
 * children holds the same type, so actions form a tree of any depth. settings is optional and may
 * be null.
 */
data class HermesConnectionRatingSurveyAction(
    @SerializedName("children")
    val children: List<HermesConnectionRatingSurveyAction>,
    @SerializedName("code")
    val code: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("settings")
    val connectionRatingSurveySettings: HermesConnectionRatingSurveySettings? = null
)
