/*
 * Builds an AdViewHolder from an inflater and parent; ThreatItemsAdapter uses it for AdItem rows.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object IgnoredThreatFactory : (LayoutInflater, ViewGroup) -> AdViewHolder
{
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): AdViewHolder
    {
        return AdViewHolder(inflater, container)
    }
}
