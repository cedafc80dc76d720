/*
 * Attaches a SwipeToDeleteCallback so that swiping a threat row toward the start edge deletes it.
 */
package app.threats.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.makeThreatItemsSwipeable()
{
    val callback = SwipeToDeleteCallback()
    val itemTouchHelper = ItemTouchHelper(callback)

    itemTouchHelper.attachToRecyclerView(this)
}
