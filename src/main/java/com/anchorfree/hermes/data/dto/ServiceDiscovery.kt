/*
 * Wraps the Endpoints object read from the JSON key endpoints.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class ServiceDiscovery(
    @SerializedName("endpoints")
    val endpoints: Endpoints
)
