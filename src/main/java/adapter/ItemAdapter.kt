/*
 * Shows a list of AdapterItem values in a RecyclerView. An ItemFactory picks the view types and
 * creates the holders, and the list is diffed with a callback built from ItemIdSelector. Binding
 * and recycling go through ItemBinder, so holders that don't implement it are never bound.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.equalsDiffUtil

class ItemAdapter(
    private val itemFactory: ItemFactory
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(equalsDiffUtil(false, ItemIdSelector)) {

    override fun getItemId(position: Int): Long {

        // RecyclerView calls this only when stable ids are enabled, and the id comes straight from
        // the item.
        return (currentList[position] as AdapterItem).stableId
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return itemFactory.getItemViewType(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return itemFactory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemBinder<ViewBinding, Any>)?.let{
            it.bindFromAdapter(currentList[position], emptyList())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list means a full rebind, routed through the two-argument overload so
        // both paths hand the binder an empty list.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            (holder as? ItemBinder<ViewBinding, Any>)?.let{
                it.bindFromAdapter(currentList[position], payloads)
            }
        }
    }



    /**
     * Lets the binder release view state before the holder is reused for another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ItemBinder<ViewBinding, Any>)?.let {
            it.unbind()
        }

    }
}
