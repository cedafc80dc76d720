/*
 * Builds a JSON notes string from threat operation results, with success and failure counts and
 * one entry per result. The file name is stored only as its md5 hash. Serialization goes through
 * the generated ProcessedThreatsNotesJsonAdapter.
 */
package com.anchorfree.antiviruscontract.tracking

import app.scan4.ThreatOperationResult
import app.ui.md5
import com.squareup.moshi.Moshi

class ProcessedThreatsNotesCompanion {

    fun createNotes(
        results: List<ThreatOperationResult>,
        moshi: Moshi
    ): String {
        // Every result falls into exactly one of the two lists, so the counts add up to
        // results.size; an empty list gives zero counts and an empty threats array.
        val processedThreats = results.filter { it.isSuccess() }
        val notProcessedThreats = results.filterNot { it.isSuccess() }

        val notesMapping = results.map {
            ProcessedThreatsNotes.ProcessedThreats(
                type = it.threat.threatType,
                malwareName = it.threat.malwareName,
                fileNameOrAppNameHash = it.threat.fileName.md5(),
                isProcessed = it.isSuccess(),
                error = it.error?.message
            )
        }

        val notes = ProcessedThreatsNotes(
            processedThreatsCount = processedThreats.size,
            notProcessedThreatsCount = notProcessedThreats.size,
            threats = notesMapping
        )

        return ProcessedThreatsNotesJsonAdapter(moshi).toJson(notes)
    }
}
