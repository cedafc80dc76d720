/*
 * Row holder for the ignored-threats header, inflated without attaching to the parent so the
 * RecyclerView can attach it itself.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ItemBinder
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IgnoredThreatsHeaderBinding

class IgnoredThreatsHeaderViewHolder(override val binding: IgnoredThreatsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder<IgnoredThreatsHeaderBinding, IgnoredThreatsHeaderItem> {

    constructor(inflater: LayoutInflater, container: ViewGroup) : this(
        IgnoredThreatsHeaderBinding.inflate(
            inflater,
            container,
            false
        )
    )
}
