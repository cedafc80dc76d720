/*
 * Turns the last scan result and the ignored-threat records into flat ThreatListItem lists. Each
 * item class maps to the factory that builds its view holder. Every threat row gets callbacks that
 * call ThreatActionsListener with that row's own threat. When a native ad is given, it is inserted
 * at a fixed index.
 */
package app.threats.ui

import adapter.ItemFactory
import app.debugflags.IgnoredThreat
import app.debugflags.LastScanResult
import app.savedstate2.NativeAdViewHolder
import app.scan4.Threat
import format.ByteFormatter
import format.RelativeTimeFormatter

/**
 * Every item class returned by the methods below needs an entry in this map to get a view holder.
 */
class ThreatItemsAdapter(
    private val threatsInteractions: ThreatActionsListener,
    private val bytesFormatter: ByteFormatter,
    private val dateFormatter: RelativeTimeFormatter
) : ItemFactory(
    mapOf(
        ScanResultsHeaderItem::class to ThreatHeaderFactory,
        IgnoredThreatsHeaderItem::class to AdViewHolderFactory,
        SectionItem::class to IgnoredHeaderFactory,
        AdItem::class to IgnoredThreatFactory,
        ThreatItem::class to ThreatItemViewHolderFactory
    )
)
{
    private companion object
    {
        // The header and the ad use fixed ids, while threat rows use threat.threatId.
        const val ID_HEADER = -1
        const val ID_AD = -2

        const val SCAN_RESULTS_AD_POSITION = 1
        const val IGNORED_THREATS_AD_POSITION = 3
    }

    fun createScanResultItems(
        lastScanResult: LastScanResult,
        nativeAd: NativeAdViewHolder?
    ): List<ThreatListItem>
    {
        val items = lastScanResult.discoveredThreats.map(::createThreatItem)

        return items.toMutableList<ThreatListItem>().apply {

            if (nativeAd != null) {
                val adItem = AdItem(ID_AD, nativeAd)

                // For example, with three threats the result is [T0, Ad, T1, T2]; with none it is
                // just [Ad].
                if (lastScanResult.discoveredThreats.isNotEmpty()) {
                    add(SCAN_RESULTS_AD_POSITION, adItem)
                } else {
                    add(adItem)
                }

            }
        }
    }

    fun createIgnoredThreatsItems(
        ignoredThreats: List<IgnoredThreat>,
        nativeAd: NativeAdViewHolder?
    ): List<ThreatListItem>
    {
        // Records are grouped by local date, and the newest date comes first. Within a day they
        // keep their input order. Each group becomes one section row followed by its threat rows.
        val uiItems = ignoredThreats
            .groupBy { it.ignoredDateTime.toLocalDate() }
            .entries
            .sortedWith(compareByDescending { it.key })
            .flatMap { (sectionDate, ignoredThreats) ->
                buildList {
                    // The section title comes from the time of the group's first record, and the
                    // size is its record count.
                    add(
                        SectionItem(
                            sectionDate = sectionDate,
                            title = dateFormatter
                                .formatTime(ignoredThreats.first().ignoredDateTime),
                            threatListSize = ignoredThreats.size
                        )
                    )

                    ignoredThreats
                        .map { createThreatItem(it.threat) }
                        .also(::addAll)
                }
            }
            .toMutableList()

        // The header is always the first row, even when there are no ignored threats.
        uiItems.add(
            0,
            IgnoredThreatsHeaderItem(ID_HEADER)
        )
        // Any non-empty list has at least header, section and threat, so the ad lands right after
        // the first threat. For example, [H, S, T1, T2] becomes [H, S, T1, Ad, T2]; at size 3 it
        // is appended.
        if (uiItems.size >= 3 && nativeAd != null) {
            uiItems.add(IGNORED_THREATS_AD_POSITION, AdItem(ID_AD, nativeAd))
        }
        return uiItems
    }

    /**
     * The delete-all lambda captures the discoveredThreats list of this particular scan result.
     */
    fun createHeaderItem(
        lastScanResult: LastScanResult,
        isInProgress: Boolean
    ): ScanResultsHeaderItem =
        ScanResultsHeaderItem(
            ID_HEADER,
            lastScanResult.discoveredThreats.size,
            lastScanResult.totalFilesScanned,
            isInProgress,
            { threatsInteractions.onDeleteAllThreatsClick(lastScanResult.discoveredThreats) }
        )

    /**
     * The size is formatted with short unit names, and each callback captures this threat.
     */
    fun createThreatItem(threat: Threat): ThreatItem =
        ThreatItem(
            id = threat.threatId,
            threat = threat,
            fileSizeFormatted = bytesFormatter
                .formatBytes(threat.fileSizeBytes, isShortName = true)
                .bytesWithUnits,
            onDeleteThreat = { threatsInteractions.onDeleteThreatClick(threat) },
            onResolveThreat = { threatsInteractions.onResolveThreatClick(threat) },
            onPathClick = { threatsInteractions.onThreatPathClick(threat) }
        )
}
