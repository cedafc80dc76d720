package app.threats.ui

import adapter.AdapterItem

/** A row of the scan-results and ignored-threats lists; the adapter tells rows apart by [id]. */
abstract class ThreatListItem : AdapterItem {
    override val stableId: Long
        get() = id.hashCode().toLong()
}
