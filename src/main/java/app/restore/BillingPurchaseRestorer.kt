/*
 * Restores purchases through billing and then refetches the user, and can repeat that restore
 * whenever the account changes. The helper classes in this package get this restorer and read its
 * repositories and clock, so those fields are internal.
 */
package app.restore

import app.features.AppInfoRepository
import app.features.UserAccountRepository
import app.features2.PurchaseRestorer
import app.rx.Schedulers2
import app.time.Clock
import billing.model.Billing
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

internal class BillingPurchaseRestorer(
    private val billing: Billing,
    internal val userAccountRepository: UserAccountRepository,
    private val schedulers: Schedulers2,
    internal val appInfoRepository: AppInfoRepository,
    internal val time: Clock
) : PurchaseRestorer {

    override fun restorePurchases(
        sourcePlacement: String,
        sourceAction: String
    ): Completable {
        return billing.restorePurchases(
            sourcePlacement = sourcePlacement,
            sourceAction = sourceAction
        ).flatMapCompletable(FetchUserAfterRestore(this))
    }

    override fun restorePurchasesOnUpdateUser(
        sourcePlacement: String,
        sourceAction: String
    ): Completable {
        // Passes a status on only when the anonymous flag flips, keeps at most one per 20 seconds
        // (the latest wins), and restores only for users the eligibility filter lets through.
        return userAccountRepository.observeChanges()
            .map(UserStatusMapper)
            .distinctUntilChanged(AnonymousStatusMapper)
            .throttleLatest(20, TimeUnit.SECONDS, schedulers.background())
            .filter(RestoreEligibilityFilter)
            .flatMapCompletable(
                RestoreOnUserChange(
                    this,
                    sourcePlacement,
                    sourceAction
                )
            )
    }
}
