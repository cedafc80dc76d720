/*
 * Gson-mapped wrapper that holds the top-level location list under the key location_list.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class VirtualLocationList(
    @field:SerializedName("location_list")
    val virtualLocations: List<VirtualLocation>
)
