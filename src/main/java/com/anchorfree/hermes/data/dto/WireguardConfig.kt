package com.anchorfree.hermes.data.dto

import json.EntitlementKey

/**
 * The interval is in seconds, matching the "_s" suffix of its JSON key.
 */
data class WireguardConfig(
    @field:EntitlementKey("status_polling_interval_s")
    val statusPollingIntervalS: Int
)
