package antivirus

import app.product.AppItem

/**
 * Delegates AppItem to app and adds flags that the ordering comparator can read.
 */
internal data class AppOrderingMeta(
    val app: AppItem,
    val isThreat: Boolean,
    val isPreviouslyScanned: Boolean
) : AppItem by app {

    // Equality is that of the wrapped app.
    override fun equals(other: Any?): Boolean = other is AppOrderingMeta && app == other.app
    override fun hashCode(): Int = app.hashCode()
}
