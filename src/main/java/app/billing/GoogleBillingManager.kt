/*
 * Connects to the Play Billing service on demand and builds RxJava chains for buying, listing,
 * querying and restoring products. Each operation starts with getBilling2, which either returns
 * the connected BillingClient or waits on a BehaviorRelay that the connection callbacks feed with
 * setup response codes. The client's purchase listener pushes updates into purchaseDataRelay.
 * Helper functions such as PurchaseAcknowledger and RestorePurchaseMapper take this manager and
 * call back into recordPurchase, which hands each Purchase to the purchase repository.
 */
package app.billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import model.BillingManager
import billing.model.ProductDetails
import billing.model.PurchasedProduct
import app.features2.PurchaselyRepository
import app.features.PurchaseRepository
import app.features.ReverseTrialRepository
import app.rx.Schedulers2
import timber.log.Timber
import app.ui.md5
import java.util.concurrent.TimeUnit

class GoogleBillingManager constructor(
    private val application: Application,
    private val purchaseRepository: PurchaseRepository,
    internal val reverseTrialRepository: ReverseTrialRepository,
    private val purchaselyUseCase: PurchaselyRepository,
    private val schedulers: Schedulers2,
) : BillingManager, BillingClientStateListener {

    init {
        Timber.d("init GoogleBilling with purchaselyUseCase=$purchaselyUseCase")
    }

    /**
     * A PublishRelay holds no value, so a purchase update reaches only the subscribers already
     * attached when the listener fires; later subscribers miss it.
     */
    internal val purchaseDataRelay: Relay<PurchaseData> = PublishRelay.create()

    /**
     * Every purchase update callback is forwarded to purchaseDataRelay, with a null purchase list
     * turned into an empty one, and pending purchases are enabled for one-time products.
     */
    internal val billingClient: BillingClient = BillingClient
        .newBuilder(application.applicationContext)
        .setListener { billingResult, list ->
            purchaseDataRelay.accept(PurchaseData(billingResult, list.orEmpty()))
        }
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    /**
     * Receives the response code of every billing setup result, or -1 when the service disconnects.
     */
    private val billingServiceConnectionStateChangedSubject: BehaviorRelay<Int> =
        BehaviorRelay.create()

    // Region Billing Service Connection.

    /**
     * Retrieves the [BillingClient] or waits until it is connected.
     *
     * If the client is neither connected nor connecting, this method starts the connection.
     */
    fun getBilling2(): Single<BillingClient> {
        val connectionState = billingClient.connectionState
        return when {
            connectionState == BillingClient.ConnectionState.CONNECTED -> {
                Single.just(billingClient)
            }

            // startConnection runs inside also while getBilling2 executes, not on subscription, so
            // every call made while the client is neither connected nor connecting starts a new
            // attempt. The BehaviorRelay replays its latest code, so a setup result that arrives
            // before subscription is still seen, and firstOrError ends the Single at the first
            // code that passes ConnectedStatePredicate.
            connectionState != BillingClient.ConnectionState.CONNECTING -> {
                // Prepare the stream first before connecting.
                billingServiceConnectionStateChangedSubject
                    .doOnNext(ServiceConnectionLogger)
                    .filter(ConnectedStatePredicate(this))
                    .map(ConnectedStateMapper(this))
                    .firstOrError()
                    .also {
                        Timber.d("start billing connection")
                        // Connection might take some time. Let's go connect to the service.
                        billingClient.startConnection(this)
                    }
                    .doOnError(BillingErrorLogger)
            }

            else -> {
                // ConnectionState.CONNECTING
                billingServiceConnectionStateChangedSubject
                    .doOnNext(ServiceConnectionLogger)
                    .filter(ConnectedStatePredicate(this))
                    .map(ConnectedStateMapper(this))
                    .firstOrError()
                    .doOnError(BillingErrorLogger)
            }
        }
    }

    /**
     * Invoked when the client loses its connection to the billing service.
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("#PRICES >> Billing >> service disconnected")
        // Pushing -1 gives any subscriber waiting in getBilling2 a code to test, and it replaces
        // the last setup code that the relay replays to later subscribers.
        billingServiceConnectionStateChangedSubject.accept(-1 /*service disconnected*/)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("#PRICES >> Billing >> Billing service setup finished with result = $result")
        billingServiceConnectionStateChangedSubject.accept(result.responseCode)
    }
    // EndRegion Billing Service Connection.

    // Region Connection Services.

    /**
     * Initiates a purchase flow.
     *
     * The result is erroneous when the user cancels the purchase or the billing result is not OK.
     */
    override fun purchase(
        sku: String,
        sourcePlacement: String,
        sourceAction: String,
        notes: String,
        activity: Activity
    ): Completable {
        showDebugMessage("purchasing [$sku]...")
        // cache makes the purchase flow run once, on first subscription, and replays its
        // completion or error to later subscribers, so subscribing again does not launch a second
        // flow.
        return getBilling2()
            .flatMap(ProductPurchaseFlow(this, sku, activity))
            .flatMapCompletable(
                PurchaseAcknowledger(
                    this,
                    sourcePlacement,
                    sourceAction,
                    notes,
                    sku
                )
            )
            .doOnError(PurchaseErrorLogger())
            .cache()
    }

    /**
     * Initiates product details requests, failing after 10 seconds without an answer.
     */
    override fun getSkuDetailsByProductIds(skuIdsList: List<String>): Single<List<ProductDetails>> {
        // The timeout comes after the connection step as well, so the 10 seconds include waiting
        // for the service; the timer runs on the background scheduler.
        return getBilling2()
            .flatMap(ProductDetailsQuery(this, skuIdsList))
            .timeout(
                10,
                TimeUnit.SECONDS,
                schedulers.background()
            )
            .doOnError(ProductDetailsErrorLogger)
            .map(ProductDetailsMapper)
    }

    override fun getPurchasedProducts(): Single<List<PurchasedProduct>> {
        // Unlike the product details query, this chain has no timeout, so it waits as long as the
        // connection takes.
        return getBilling2()
            .flatMap(PurchaseQuery(this))
            .map(PurchaseMapper)
    }

    override fun restorePurchases(
        sourcePlacement: String,
        sourceAction: String,
    ): Single<Unit> {
        // Restore queries the purchases, rejects an empty list through RestorePurchasesFilter,
        // records each purchase as a restore and then emits Unit; the start log fires on
        // subscription and the finish log only on success.
        return getBilling2()
            .flatMap(PurchaseQuery(this))
            .doOnSubscribe(RestoreStartLogger)
            .map(RestorePurchasesFilter)
            .flatMap(
                RestoreAllPurchases(
                    this,
                    sourcePlacement,
                    sourceAction
                )
            )
            .doOnSuccess(RestoreFinishedLogger)
    }
    // EndRegion Connection Services.

    // Region Misc.

    fun showDebugMessage(message: String) {
        Timber.d("GoogleBilling >> $message")
    }

    /**
     * Sends [purchase] to the purchase repository under a fresh random id.
     */
    fun recordPurchase(
        purchase: Purchase,
        sourcePlacement: String,
        sourceAction: String,
        restore: Boolean,
        notes: String,
    ): Completable {
        // Because the id comes from a new random UUID on each call, recording the same Purchase
        // twice produces two different ids, each ending in -00.
        val id = java.util.UUID.randomUUID().toString()
        return purchaseRepository.purchase(
            purchase.asDomain(
                purchaseId = "${id.md5()}-00",
                isRestore = restore,
                sourceAction = sourceAction,
                sourcePlacement = sourcePlacement,
                notes = notes
            )
        )
    }
    // EndRegion Misc.

    companion object {
        const val TAG = "GoogleBilling"
    }

}
