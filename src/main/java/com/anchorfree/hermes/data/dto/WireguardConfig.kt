/*
 * Gson-mapped WireGuard setting that reads status_polling_interval_s into a non-null Int.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class WireguardConfig(
    @field:SerializedName("status_polling_interval_s")
    val statusPollingIntervalS: Int
)
