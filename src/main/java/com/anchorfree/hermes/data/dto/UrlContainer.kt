/*
 * Wraps a single non-null url string read from the JSON key url.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class UrlContainer(
    @SerializedName("url")
    val url: String
)
