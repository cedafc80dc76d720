/*
 * Row model for one whitelisted site, keyed by its title for both id and stable id. onItemRemove
 * is outside the primary constructor, so equals ignores it.
 */
package app.nornezo

import adapter.AdapterItem

internal data class WhitelistItem(
    val title: String,
    val ignoreDate: String
) : AdapterItem {
    override val id: Any
        get() = title

    override val stableId: Long
        get() = title.hashCode().toLong()

    lateinit var onItemRemove: () -> Unit

    constructor(title: String, ignoreDate: String, onItemRemove: () -> Unit) : this(title, ignoreDate) {
        this.onItemRemove = onItemRemove
    }
}
