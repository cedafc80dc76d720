package com.anchorfree.hermes.data.dto

import json.JsonKey

/**
 * Wraps the list read from the JSON key "domains".
 */
data class PartnerDomains(
    @JsonKey("domains")
    val domains: List<String>
)
