package com.anchorfree.hermes.data

import app.notifications.Label

import serialization.EntitlementKey

/**
 * Implements Label, with each field read from its named entitlement key.
 */
data class HermesLabel(
    @EntitlementKey(HermesConstants.ID)
    override val id: Int,
    @EntitlementKey("label")
    override val label: String,
    @EntitlementKey("importance")
    override val importance: Int
) : Label
