/*
 * Turns the scanner's threat records into a set of InfectionModel values, one per affected app or
 * file, each holding the MalwareEntry of every threat found on it.
 */
package app.workers

import app.scan4.InfectionModel
import app.scan4.MalwareEntry
import app.appinfo.FileInfo
import app.appinfo.InstalledAppShortInfo
import java.io.File

fun List<virusdefender.ThreatInfo>.toInfectedItems(
    scanId: String,
    getAppInfo: (String) -> InstalledAppShortInfo
): Set<InfectionModel> {
    return this
        .map {
            // Application threats are resolved through getAppInfo by file name; any other threat
            // becomes a FileInfo whose size is read from disk, and File.length() gives 0 when the
            // file is gone.
            val appInfo = if (it.isApplication()) {
                getAppInfo(it.fileName)
            } else {
                val filePath = it.path
                val size = File(filePath).length()
                FileInfo(filePath, it.fileName, size, null)
            }

            appInfo to MalwareEntry(
                it.virusName,
                type = "Malware",
                description = ""
            )
        }
        .groupBy({ it.first }, { it.second })
        .map {
            InfectionModel(0L, scanId, it.key, it.value, null)
        }
        .toSet()
}
