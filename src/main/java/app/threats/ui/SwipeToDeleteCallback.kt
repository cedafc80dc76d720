/*
 * Lets only threat rows be swiped toward the start edge and runs that row's delete callback on
 * swipe, while dragging stays disabled.
 */
package app.threats.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START)
{
    /**
     * Returning 0 for headers, sections and ads turns swiping off for them.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when (viewHolder) {
            is ThreatItemViewHolder -> super.getSwipeDirs(recyclerView, viewHolder)
            else -> 0
        }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean =
        false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
    {
        if (viewHolder !is ThreatItemViewHolder) {
            return
        }

        // A holder that has not been bound yet has no item, so the swipe does nothing.
        val threatItem = viewHolder.threatItem ?: return

        threatItem.onDeleteThreat.invoke()
    }
}
