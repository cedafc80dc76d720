/*
 * Scan results header entry holding counts and a progress flag, from which the icon background and
 * animation follow.
 */
package app.threats.ui

import com.anchorfree.ultraav.R

data class ScanResultsHeaderItem(
    override val id: Any,
    val threatsDetected: Int,
    val filesScanned: Int,
    val isInProgress: Boolean
) : ThreatListItem() {

    /**
     * Declared outside the primary constructor, so the callback takes no part in equals, hashCode
     * or copy.
     */
    var onDeleteAllThreats: () -> Unit = {}

    constructor(
        id: Any,
        threatsDetected: Int,
        filesScanned: Int,
        isInProgress: Boolean,
        onDeleteAllThreats: () -> Unit
    ) : this(id, threatsDetected, filesScanned, isInProgress) {
        this.onDeleteAllThreats = onDeleteAllThreats
    }

    val circleBackground = if (threatsDetected == 0) R.drawable.ic_circle_green else R.drawable.ic_circle_red
    val circleAnimation = if (threatsDetected == 0) R.raw.checkmark_animation else R.raw.exclamation_mark_animation
}
