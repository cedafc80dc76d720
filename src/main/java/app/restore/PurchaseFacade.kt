/*
 * Puts the purchase flow behind one object. Product queries and restores are delegated to the
 * injected implementations, and buying runs through billing with the held activity.
 */
package app.restore

import android.app.Activity
import app.features2.PurchaseFlowRepository
import app.features2.PurchaseRepository
import app.features2.PurchaseRestorer
import billing.model.Billing
import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PurchaseFacade(
    private val activity: Activity,
    private val billing: Billing,
    private val productUseCase: PurchaseRepository,
    private val restorePurchaseUseCase: PurchaseRestorer
) : PurchaseFlowRepository, PurchaseRepository by productUseCase,
    PurchaseRestorer by restorePurchaseUseCase {
    /**
     * The error is logged and still passed on, so the caller still sees the Completable fail.
     */
    override fun buyProduct(
        productSku: String,
        sourcePlacement: String,
        sourceAction: String,
        notes: String
    ): Completable =
        billing.purchase(productSku, sourcePlacement, sourceAction, notes, activity)
            .doOnError(PurchaseErrorLogger.ERROR_LOGGER)
}
