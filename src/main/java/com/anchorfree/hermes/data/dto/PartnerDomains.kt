/*
 * Gson-mapped payload holding the list read from the JSON key domains.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PartnerDomains(
    @SerializedName("domains")
    val domains: List<String>
)
