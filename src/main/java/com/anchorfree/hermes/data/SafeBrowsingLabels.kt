package com.anchorfree.hermes.data

import serialization.EntitlementKey

/**
 * Holds the HermesLabel list read from the labels key.
 */
data class SafeBrowsingLabels(
    @EntitlementKey("labels")
    val labels: List<HermesLabel>
)
