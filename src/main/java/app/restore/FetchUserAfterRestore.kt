/*
 * After the billing restore succeeds, fetches the user once, passes it to OptinRestoreConsumer and
 * completes without emitting the user.
 */
package app.restore

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class FetchUserAfterRestore(
    val purchaseRestorer: BillingPurchaseRestorer
) : Function<Unit, CompletableSource> {
    override fun apply(it: Unit) =
        purchaseRestorer.userAccountRepository.fetchUser()
            .doOnSuccess(OptinRestoreConsumer(purchaseRestorer))
            .ignoreElement()
}
