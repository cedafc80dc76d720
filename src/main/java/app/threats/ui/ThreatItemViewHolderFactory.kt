/*
 * Builds a ThreatItemViewHolder from an inflater and parent; ThreatItemsAdapter uses it for
 * ThreatItem rows.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ThreatItemViewHolderFactory : (LayoutInflater, ViewGroup) -> ThreatItemViewHolder
{
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): ThreatItemViewHolder
    {
        return ThreatItemViewHolder(inflater, container)
    }
}
