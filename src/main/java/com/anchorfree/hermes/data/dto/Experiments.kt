/*
 * Wraps a nullable string-to-string experiments map read from the "map" key.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class Experiments(
    @SerializedName("map")
    val experimentsMap: Map<String, String>?
)
