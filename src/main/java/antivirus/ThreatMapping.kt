/*
 * Builds Threat values from an infection and its malware entries, one Threat per entry, with file
 * details taken from the infection.
 */
package antivirus

import app.debugflags.IgnoredThreat
import app.scan4.InfectionModel
import app.scan4.MalwareEntry
import app.scan4.Threat

/**
 * The file name is the path after its last '/'. For example, /sdcard/a.apk gives a.apk, and a path
 * without '/' is kept whole.
 */
private fun toThreat(malware: MalwareEntry, infection: InfectionModel) = Threat(
    id = infection.id,
    title = infection.title,
    scanId = infection.firstDetectionScanId,
    threatType = malware.type,
    malwareName = malware.name,
    description = malware.description,
    filePath = infection.path,
    fileName = infection.path.substringAfterLast('/'),
    fileIcon = infection.iconUri,
    fileSizeBytes = infection.size,
    packageName = infection.packageName
)

internal fun InfectionModel.toIgnoredThreats(): List<IgnoredThreat> {
    // requireNotNull throws IllegalArgumentException when ignoredTime is null, so only ignored
    // infections can be mapped here.
    return malwareList.map { IgnoredThreat(toThreat(it, this), requireNotNull(ignoredTime)) }
}

internal fun InfectionModel.toThreats(): List<Threat> {
    return malwareList.map { toThreat(it, this) }
}
