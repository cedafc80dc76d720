/*
 * Gson-mapped list of domain strings read from the "domains" key.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class EliteConfig(
    @SerializedName("domains")
    val domains: List<String>
)
