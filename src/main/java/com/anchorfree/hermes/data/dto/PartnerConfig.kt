/*
 * Reads a list of strings from the "cdms_bypass_sections" JSON field.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PartnerConfig(

    @SerializedName("cdms_bypass_sections")
    val domains: List<String>
)
