/*
 * Runs one purchase restore for each eligible status change and ignores the status itself. Errors
 * are logged and then swallowed, so one failed restore does not end the outer stream of changes.
 */
package app.restore

import com.anchorfree.kraken.client.UserStatus
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class RestoreOnUserChange(
    val purchaseRestorer: BillingPurchaseRestorer,
    val sourcePlacement: String,
    val sourceAction: String
) :
    Function<UserStatus, CompletableSource> {

    override fun apply(it: UserStatus): CompletableSource {
        return purchaseRestorer.restorePurchases(sourcePlacement, sourceAction)
            .doOnError(RestoreErrorLogger())
            .onErrorComplete()
    }
}
