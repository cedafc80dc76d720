/*
 * Builds the scan-results header holder for ScanResultsHeaderItem rows and always passes true as
 * its third constructor argument.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ThreatHeaderFactory : (LayoutInflater, ViewGroup) -> ScanResultsHeaderViewHolder
{
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): ScanResultsHeaderViewHolder
    {
        return ScanResultsHeaderViewHolder(inflater, container, true)
    }
}
