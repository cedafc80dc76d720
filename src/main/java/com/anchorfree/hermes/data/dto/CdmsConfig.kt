/*
 * Holds a section list with its request interval and source, and produces refreshed copies from a
 * server config response.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName
import app.data.SectionList
import tracking.source.CdmsSource

data class CdmsConfig(
    @SerializedName("request_interval")
    val requestInterval: Long,
    @SerializedName("section_list")
    val sectionList: SectionList,
    @SerializedName("source")
    val source: CdmsSource = CdmsSource.SOURCE_UNKNOWN
) {
    /**
     * Builds a new config with the response's interval, the given source and a section list merged
     * with the response, leaving this instance unchanged.
     */
    fun withConfigResponse(
        configResponse: CdmsConfigResponse,
        source: CdmsSource
    ): CdmsConfig = CdmsConfig(
        requestInterval = configResponse.requestInterval,
        sectionList = sectionList.withConfigResponse(configResponse),
        source = source
    )
}
