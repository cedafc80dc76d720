/*
 * Gson-mapped list of endpoint strings read from the "direct" key.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class Endpoints(
    @SerializedName("direct")
    val direct: List<String>
)
