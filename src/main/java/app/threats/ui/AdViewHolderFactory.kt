/*
 * Builds an IgnoredThreatsHeaderViewHolder from an inflater and parent; ThreatItemsAdapter uses it
 * for IgnoredThreatsHeaderItem rows.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object AdViewHolderFactory : (LayoutInflater, ViewGroup) -> IgnoredThreatsHeaderViewHolder
{
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): IgnoredThreatsHeaderViewHolder
    {
        return IgnoredThreatsHeaderViewHolder(inflater, container)
    }
}
