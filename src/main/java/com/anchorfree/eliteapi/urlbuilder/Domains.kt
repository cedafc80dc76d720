/*
 * Gson model holding the primary and backup domain lists.
 */
package com.anchorfree.eliteapi.urlbuilder

import com.google.gson.annotations.SerializedName

/**
 * Each list can also be parsed from its alternate JSON key.
 */
data class Domains(
    @SerializedName(value = "elite_primary_list", alternate = ["dom"]) val dom: List<String>,
    @SerializedName(value = "elite_backup_list", alternate = ["plan-b"]) val planB: List<String>
)
