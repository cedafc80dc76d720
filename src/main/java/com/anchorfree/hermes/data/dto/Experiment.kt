/*
 * One experiment's name and ProgressState group, mapped for both Gson and Moshi, defaulting to an
 * empty name and group A.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import app.ui.state.ProgressState

@JsonClass(generateAdapter = true)
data class Experiment(
    @SerializedName("test_id")
    val name: String = "",
    @SerializedName("group_id")
    val group: ProgressState = ProgressState.A
)
