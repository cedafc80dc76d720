/*
 * Carries two URL lists from JSON, with the cert_urls list exposed as certificateUrls.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class ReachabilityConfig(
    @SerializedName("captive_urls")
    val captiveUrls: List<String>,
    @SerializedName("cert_urls")
    val certificateUrls: List<String>
)
