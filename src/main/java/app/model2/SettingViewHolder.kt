/*
 * Base RecyclerView holder that keeps a view binding and binds items of type T, exposing the row's
 * context to subclasses.
 */
package app.model2

import adapter.ItemBinder
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class SettingViewHolder<B : ViewBinding, T : ItemBase>(
    override val binding: B,
) : RecyclerView.ViewHolder(binding.root), ItemBinder<B, T> {

    val context: Context
        get() = binding.root.context
}
