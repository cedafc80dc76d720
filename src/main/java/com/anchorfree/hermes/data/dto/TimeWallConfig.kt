/*
 * Holds four Long amounts bound to same-named camelCase JSON keys: an initial free amount, a
 * critical amount, and additions per ad and per app.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class TimeWallConfig(
    @SerializedName("additionalAmountPerAd")
    val additionalAmountPerAd: Long,
    @SerializedName("criticalAmount")
    val criticalAmount: Long,
    @SerializedName("initialFreeAmount")
    val initialFreeAmount: Long,
    @SerializedName("additionalAmountPerApp")
    val additionalAmountPerApp: Long
)
