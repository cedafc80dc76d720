/*
 * Gson wrapper whose labels field holds a list of HermesLabel entries.
 */
package com.anchorfree.hermes.data

import com.google.gson.annotations.SerializedName

data class SafeBrowsingLabels(
    @SerializedName("labels")
    val labels: List<HermesLabel>
)
