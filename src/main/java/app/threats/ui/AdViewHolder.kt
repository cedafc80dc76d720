/*
 * Binding an AdItem moves its native ad's root view into this row's container, replacing whatever
 * the container held before.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ItemBinder
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScanResultAdItemBinding

class AdViewHolder(override val binding: ScanResultAdItemBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder<ScanResultAdItemBinding, AdItem> {

    constructor(inflater: LayoutInflater, container: ViewGroup) : this(
        ScanResultAdItemBinding.inflate(
            inflater,
            container,
            false
        )
    )

    override fun ScanResultAdItemBinding.bindItem(item: AdItem) {
        val adRoot = item.nativeAdViewHolder.root
        itemScanResultAdContainer.removeAllViews()
        (adRoot.parent as? ViewGroup)?.removeView(adRoot)
        itemScanResultAdContainer.addView(adRoot)
    }
}
