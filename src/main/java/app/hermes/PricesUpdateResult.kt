package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct

/**
 * The hermes products after a pricing pass; [success] is false when the store's prices could not
 * be applied and the products are the config's own.
 */
internal data class PricesUpdateResult(
    val products: List<HermesProduct>,
    val success: Boolean,
)
