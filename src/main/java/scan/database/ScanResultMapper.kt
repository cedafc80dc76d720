/*
 * Converts scan results, infections, malware entries and apps between storage entities and
 * app-level models, in both directions. Saving goes through ScanResult.toScannableEntity, which
 * fans out to the infection, malware and app converters. Loading goes through
 * FlatScanResultEntity2.toModel and FlatInfectedEntity2.toModel. Round trips do not restore
 * everything: constant fields are written on save, and isSystem is reset on load.
 */
package scan.database

import app.appinfo.AppInfo
import app.appinfo.InstalledAppShortInfo
import app.product.AppItem
import app.scan3.FlatInfectedEntity
import app.scan3.FlatInfectedEntity2
import app.scan3.FlatScanResultEntity
import app.scan3.FlatScanResultEntity2
import app.scan3.FullInfectedEntity
import app.scan3.FullScanResultEntity
import app.scan3.MalwareEntity
import app.scan3.ScannableItemEntity
import app.scan3.ScannedAppEntity
import app.scan4.InfectionModel
import app.scan4.MalwareEntry
import app.scan4.ScanResult

internal fun FlatInfectedEntity2.toModel() =
    InfectionModel(
        id = id,
        firstDetectionScanId = firstDetectionScanId,
        scannableItem = scannableItem.toModel(),
        malwareList = malwareEntities.map { it.toModel() },
        ignoredTime = ignoredTime
    )

/**
 * Builds the row for one infection within scan scanId. That argument fills both the second and
 * third positions, and the last two positions are fixed, so only id, scannableItem, malwareList
 * and scanId shape the result.
 */
internal fun InfectionModel.toScannableEntity(scanId: String) =
    FullInfectedEntity(
        FlatInfectedEntity(
            id,
            scanId,
            scanId,
            scannableItem.toScannableEntity(),
            false,
            null
        ),
        malwareList.map { it.toScannableEntity() }
    )

/**
 * Name, type and description round-trip; the entity's two leading numeric fields are not carried
 * into the model.
 */
internal fun MalwareEntity.toModel() = MalwareEntry(
    name = name,
    type = type,
    description = description
)

/**
 * Both leading numeric fields get 0L whatever entry is converted.
 */
internal fun MalwareEntry.toScannableEntity() = MalwareEntity(
    0L,
    0L,
    name = name,
    type = type,
    description = description
)

/**
 * toSet drops entries that compare equal after conversion, so two infections or apps that map to
 * equal entities are stored once. Each infection is tagged with this result's scanId.
 */
internal fun ScanResult.toScannableEntity() = FullScanResultEntity(
    FlatScanResultEntity(
        scanId,
        scannedFileCount,
        initiallyFoundThreatsCount,
        scanCompletionTime
    ),
    foundInfections.map { v -> v.toScannableEntity(scanId) }.toSet(),
    scannedApps.map { v -> v.toScannableEntity() }.toSet()
)

/**
 * threatsCount feeds initiallyFoundThreatsCount, and converted items that compare equal collapse
 * in toSet.
 */
internal fun FlatScanResultEntity2.toModel(): ScanResult =
    ScanResult(
        id,
        foundInfections = foundInfections
            .map { v -> v.toModel() }
            .toSet(),
        scannedApps = scannedApps
            .map { v -> v.toModel() }
            .toSet(),
        initiallyFoundThreatsCount = threatsCount,
        scannedFileCount = scannedFileCount,
        scanCompletionTime = scanCompletionTime
    )

/**
 * isSystem is always false for apps read back from storage.
 */
internal fun ScannedAppEntity.toModel(): AppItem =
    InstalledAppShortInfo(
        path = path,
        title = title,
        size = size,
        iconUri = iconUri,
        packageName = packageName,
        isSystem = false
    )

/**
 * Arguments are positional, so their order must follow the ScannedAppEntity constructor. The
 * leading 0L and the trailing value are the same for every app.
 */
internal fun AppItem.toScannableEntity() = ScannedAppEntity(
    0L,
    packageName,
    title,
    iconUri,
    size,
    path,
    ""
)

internal fun AppInfo.toScannableEntity() = ScannableItemEntity(
    path = path,
    title = title,
    size = size,
    iconUri = iconUri,
    packageName = packageName
)

/**
 * Returns the same object, since ScannableItemEntity is itself an AppInfo.
 */
internal fun ScannableItemEntity.toModel(): AppInfo =
    this
