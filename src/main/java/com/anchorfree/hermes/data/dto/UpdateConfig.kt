/*
 * Holds the required and available version numbers as Ints, plus an optional url that defaults to
 * null.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateConfig(
    @SerializedName("required_version")
    val requiredVersion: Int,
    @SerializedName("available_version")
    val availableVersion: Int,
    @SerializedName("url")
    val url: String? = null
)
