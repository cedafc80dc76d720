/*
 * Builds analytics events for scans, virus database updates and threat actions, each a UcrEvent
 * with a fixed event name and a parameter map holding the scan id under caid.
 */
package app.scan.events

import app.events.UcrEvent

/**
 * Error code defaults to 0, and error and notes default to null; null values still go into the map
 * under their keys.
 */
@Suppress("LongParameterList")
fun buildScanEndEvent(
    scanId: String,
    duration: Long,
    errorCode: Int = 0,
    error: String? = null,
    notes: String? = null
): UcrEvent {
    val scanEndEvent = UcrEvent(
        eventName = "scan_end",
        paramMap = mapOf(
            "caid" to scanId,
            "duration" to duration,
            "error_code" to errorCode,
            "error" to error,
            "notes" to notes
        )
    )

    return scanEndEvent
}

/**
 * The reason is logged by its reasonString, not by the enum name, so TRAY becomes m_tray.
 */
fun buildScanStartEvent(scanId: String, reason: ScanReason): UcrEvent = UcrEvent(
    eventName = "scan_start",
    paramMap = mapOf(
        "caid" to scanId,
        "reason" to reason.reasonString
    )
)

fun buildUpdateVirusesDBStartEvent(scanId: String, reason: ScanReason): UcrEvent =
    UcrEvent(
        eventName = "update_db_start",
        paramMap = mapOf(
            "caid" to scanId,
            "reason" to reason.reasonString
        )
    )

/**
 * Unlike the scan end event, error code and error have no defaults, and there is no notes entry.
 */
fun buildUpdateVirusesDBEndEvent(
    scanId: String,
    duration: Long,
    errorCode: Int,
    error: String?
): UcrEvent = UcrEvent(
    eventName = "update_db_end",
    paramMap = mapOf(
        "caid" to scanId,
        "duration" to duration,
        "error_code" to errorCode,
        "error" to error
    )
)

/**
 * The ignore, restore and delete events have the same shape and differ only in event name; notes
 * carries the caller's summary of the processed threats.
 */
fun buildIgnoreThreatsEvent(
    scanId: String,
    reason: ScanReason,
    processedThreatsNotes: String
): UcrEvent = UcrEvent(
    eventName = "threat_ignore",
    paramMap = mapOf(
        "caid" to scanId,
        "reason" to reason.reasonString,
        "notes" to processedThreatsNotes
    )
)

fun buildUnIgnoreThreatsEvent(
    scanId: String,
    reason: ScanReason,
    processedThreatsNotes: String
): UcrEvent = UcrEvent(
    eventName = "threat_restore",
    paramMap = mapOf(
        "caid" to scanId,
        "reason" to reason.reasonString,
        "notes" to processedThreatsNotes
    )
)

fun buildDeleteThreatsEvent(
    scanId: String,
    reason: ScanReason,
    processedThreatsNotes: String
): UcrEvent = UcrEvent(
    eventName = "threat_delete",
    paramMap = mapOf(
        "caid" to scanId,
        "reason" to reason.reasonString,
        "notes" to processedThreatsNotes
    )
)
