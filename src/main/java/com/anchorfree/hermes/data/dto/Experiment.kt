package com.anchorfree.hermes.data.dto

import annotations.EntitlementKey
import com.squareup.moshi.JsonClass
import app.ui.state.ProgressState

/**
 * The JSON names are "name" and "group", not the entitlement keys; either may be omitted.
 */
@JsonClass(generateAdapter = true)
data class Experiment(
    @EntitlementKey("test_id")
    val name: String = "",
    @EntitlementKey("group_id")
    val group: ProgressState = ProgressState.A
)
