package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Maps JSON keys named in SerializedName; sublocations nest this same type, so locations can form
 * a tree.
 */
data class VirtualLocation(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("available")
    val available: Boolean = true,
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("description")
    val description: String = "",
    @field:SerializedName("sublocations")
    val subLocations: List<VirtualLocation>? = null,
    @field:SerializedName("isAvailableToFreeUser")
    val isAvailableToFreeUser: Boolean? = false
)
