package app.model2

import adapter.ItemBinder
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import z3.a_2

internal abstract class SettingViewHolder<B : a_2, T : ItemBase>(
    override val binding: B,
) : RecyclerView.ViewHolder(binding.root), ItemBinder<B, T> {

    /**
     * This is the inflated root's context, used for resource lookups while binding.
     */
    val context: Context
        get() = binding.root.context
}
