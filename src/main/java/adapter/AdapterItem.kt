package adapter

import app.ui.ListItem

/**
 * id must not be null; stableId is a separate numeric key.
 */
interface AdapterItem : ListItem {

    val stableId: Long get() = StableIds.getStableItemId(this)

    val id: Any
}
