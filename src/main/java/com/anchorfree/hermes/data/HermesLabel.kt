/*
 * Implements Label by overriding id, label and importance, each filled by Gson from a same-named
 * field.
 */
package com.anchorfree.hermes.data

import app.notifications.Label

import com.google.gson.annotations.SerializedName

data class HermesLabel(
    @SerializedName(HermesConstants.ID)
    override val id: Int,
    @SerializedName("label")
    override val label: String,
    @SerializedName("importance")
    override val importance: Int
) : Label
