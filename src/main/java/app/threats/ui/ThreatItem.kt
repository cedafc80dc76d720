/*
 * Holds one threat row: the threat, its preformatted size and three callbacks. Because the
 * callbacks live in the class body, equals, hashCode and copy ignore them, and copy() resets them
 * to the no-op defaults.
 */
package app.threats.ui

import app.scan4.Threat

data class ThreatItem(
    override val id: Any,
    val threat: Threat,
    val fileSizeFormatted: String
) : ThreatListItem() {
    var onDeleteThreat: () -> Unit = NoOpUnitAction.NO_OP_1
    var onResolveThreat: () -> Unit = NoOpUnitAction.NO_OP_3
    var onPathClick: () -> Unit = NoOpUnitAction.NO_OP_2

    constructor(
        id: Any,
        threat: Threat,
        fileSizeFormatted: String,
        onDeleteThreat: () -> Unit,
        onResolveThreat: () -> Unit,
        onPathClick: () -> Unit
    ) : this(id, threat, fileSizeFormatted) {
        this.onDeleteThreat = onDeleteThreat
        this.onResolveThreat = onResolveThreat
        this.onPathClick = onPathClick
    }
}
