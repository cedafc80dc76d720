/*
 * Builds a SectionViewHolder from an inflater and parent; ThreatItemsAdapter uses it for date
 * SectionItem rows.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object IgnoredHeaderFactory : (LayoutInflater, ViewGroup) -> SectionViewHolder
{
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): SectionViewHolder
    {
        return SectionViewHolder(inflater, container)
    }
}
