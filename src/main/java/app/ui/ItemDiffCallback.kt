/*
 * Tells DiffUtil when two adapter items are the same entry, judged by selected key and runtime
 * class, and when their contents match, with optional verbose logging.
 */
package app.ui

import adapter.AdapterItem
import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

class ItemDiffCallback<T : AdapterItem>(
    private val keySelector: (T) -> Any?,
    private val debugLogging: Boolean,
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // items of different types are never the same
        val same = keySelector(oldItem) == keySelector(newItem) && oldItem.javaClass == newItem.javaClass
        // Only same-class pairs are logged, so comparisons across item types stay quiet even with
        // logging on.
        if (debugLogging && oldItem.javaClass == newItem.javaClass) Timber.Forest.v("items $oldItem and $newItem are same = $same")
        return same
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // Relies on equals of T; DiffUtil calls this only after areItemsTheSame returned true.
        val same = oldItem == newItem
        if (debugLogging && oldItem.javaClass == newItem.javaClass) Timber.Forest.v("items $oldItem and $newItem have same content = $same")
        return same
    }
}
