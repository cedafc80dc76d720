/*
 * Holds one profile menu row's text and optional handlers; its adapter id is the title's hash, so
 * rows with equal titles share an id.
 */
package app.profilemenu

import adapter.AdapterItem

data class ProfileMenuItem (
    val itemTitle: String,
    val itemDetail: String?,
    val itemCta: String?,
    val isCtaButton: Boolean
) : AdapterItem {

    /**
     * Handlers sit outside the primary constructor, so equals, hashCode and copy ignore them.
     */
    constructor(
        itemTitle: String,
        onClick: (() -> Unit)? = null,
        itemDetail: String? = null,
        itemCta: String? = null,
        isCtaButton: Boolean = false,
        onCtaClick: (() -> Unit)? = null
    )
            : this(itemTitle, itemDetail, itemCta, isCtaButton) {
        this.onClick = onClick
        this.onCtaClick = onCtaClick
    }

    override val id = itemTitle.hashCode()

    var onClick: (() -> Unit)? = null
        private set

    var onCtaClick: (() -> Unit)? = null
        private set
}
