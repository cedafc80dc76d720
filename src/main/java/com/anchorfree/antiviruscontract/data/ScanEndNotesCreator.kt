/*
 * Turns a finished scan result into a JSON string holding the scanned-file count, the infection
 * count and one threat entry per infection, serialized through ScanEndNotesJsonAdapter.
 */
package com.anchorfree.antiviruscontract.data

import com.squareup.moshi.Moshi
import app.ui.md5
import app.scan4.ScanResult

public class ScanEndNotesCreator {
    public fun createNotes(scanResults: ScanResult, moshi: Moshi): String {
        val scannedFileNumber = scanResults.scannedFileCount
        val infectedNumber = scanResults.foundInfections.size
        // Only the first malware entry of each infection is kept, and first() throws if an
        // infection's malwareList is empty; the item title is passed through md5() rather than
        // written as is.
        val infections = scanResults.foundInfections
            .map {
                ScanEndNotes.ScanEndNotesThreat(
                    type = it.malwareList.first().type,
                    malwareName = it.malwareList.first().name,
                    fileNameOrAppNameHash = it.scannableItem.title.md5(),
                )
            }
        val endNotes = ScanEndNotes(
            scannedFileNumber,
            infectedNumber,
            infections
        )
        return ScanEndNotesJsonAdapter(moshi).toJson(endNotes)
    }
}
