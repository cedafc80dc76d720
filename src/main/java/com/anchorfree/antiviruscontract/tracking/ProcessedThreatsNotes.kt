/*
 * Data model for JSON notes that report the counts of processed and unprocessed threats together
 * with a per-threat list. Moshi generates its adapters, and the companion offers a call that
 * builds the string.
 */
package com.anchorfree.antiviruscontract.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProcessedThreatsNotes(
    @Json(name = PROCESSED_THREATS) public val processedThreatsCount: Int,
    @Json(name = NOT_PROCESSED_THREATS) public val notProcessedThreatsCount: Int,
    @Json(name = THREATS) internal val threats: List<ProcessedThreats>,
) {

    companion object {
        /**
         * These constants are the JSON key names, and the adapter writes the same literals, so
         * changing one means the adapter must change to match.
         */
        const val PROCESSED_THREATS = "processed_threats"
        const val NOT_PROCESSED_THREATS = "not_processed_threats"
        const val THREATS = "threats"

        /**
         * Delegates to ProcessedThreatsNotesCompanion with the same arguments and returns its
         * string.
         */
        fun createNotes(results: List<app.scan4.ThreatOperationResult>, moshi: com.squareup.moshi.Moshi): String =
            ProcessedThreatsNotesCompanion().createNotes(results, moshi)
    }

    /**
     * Per-threat entry, where isProcessed defaults to true and error to null when they are not
     * given to the constructor.
     */
    @JsonClass(generateAdapter = true)
    public data class ProcessedThreats(
        @Json(name = "type") public val type: String,
        @Json(name = "name") public val malwareName: String,
        @Json(name = "file") public val fileNameOrAppNameHash: String,
        @Json(name = "is_processed") public val isProcessed: Boolean = true,
        @Json(name = "error") public val error: String? = null,
    )
}
