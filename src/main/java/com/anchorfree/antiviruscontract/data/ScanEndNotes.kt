/*
 * Summarizes a finished scan for JSON through Moshi's generated adapters: the counts of scanned
 * files and found threats, plus one entry per threat.
 */
package com.anchorfree.antiviruscontract.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanEndNotes(
    @Json(name = SCANNED_TOTAL) val totalFilesScannedCount: Int,
    @Json(name = FOUND_THREATS) val foundThreatsCount: Int,
    @Json(name = THREATS) internal val threats: List<ScanEndNotesThreat>
) {
    @JsonClass(generateAdapter = true)
    data class ScanEndNotesThreat(
        @Json(name = "type") val type: String,
        @Json(name = "name") val malwareName: String,
        @Json(name = "file") val fileNameOrAppNameHash: String
    )

    /**
     * These constants fix the JSON keys, so renaming a Kotlin property leaves the serialized form
     * unchanged.
     */
    companion object {
        const val SCANNED_TOTAL = "scanned_total"
        const val FOUND_THREATS = "found_threats"
        const val THREATS = "threats"
    }
}
