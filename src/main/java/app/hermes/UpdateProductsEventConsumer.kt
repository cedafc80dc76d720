package app.hermes

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * On each long-polling tick asks the repository to price its products again (kind 3 of
 * app.permissions.ActionConsumer, which cannot be built as a whole).
 */
internal class UpdateProductsEventConsumer(
    private val repository: HermesProductRepository
) : Consumer<Long> {
    override fun accept(tick: Long) {
        Timber.d("emit new update product event")
        repository.updateProductsEvents.accept(Unit)
    }
}
