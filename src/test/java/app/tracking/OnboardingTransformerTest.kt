/*
 * Wires the onboarding presenter as the graph does: a catalogue priced through the billing
 * manager, and a purchase facade over a real activity, the product streams and the restorer. The
 * recording purchase repository serves as the backend. Click and skip events go in through a
 * relay, and the test reads the UI states. When the store is not paying, the purchase ends in
 * ERROR with PurchaseCanceledException, nothing is sent, and onboarding is marked shown only by
 * the skip. When it pays, the state reaches SUCCESS, one purchase with its sku, placement and
 * action is sent, and onboarding is marked shown.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.billing.GoogleBillingManager
import app.billing.RecordingPurchaseRepository
import app.billing2.BillingProductRepository
import app.billing3.ProductSelector
import app.billing3.ProductStreamsImpl
import app.exception.PurchaseCanceledException
import app.features.NeverAvailable
import app.features.NoOpPromotions
import app.features.ProductRepository
import app.features2.AuthStep
import app.features2.PurchaselyRepository
import app.features2.RequiredStepRepository
import app.freeaccess.CommonPreferencesAppInfo
import app.prefs2.StorageFactory
import app.product.EnabledProductIds
import app.restore.BackendAccount
import app.restore.BillingPurchaseRestorer
import app.restore.PurchaseFacade
import app.rx.DefaultThreadSchedulers
import app.time.SystemClockTime
import com.android.billingclient.api.StoreAccount
import com.anchorfree.architecture.data.Product
import com.anchorfree.hermes.data.dto.HermesProduct
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.ResultState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTransformerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schedulers = DefaultThreadSchedulers()
    private val backend = RecordingPurchaseRepository()
    private val appInfo = CommonPreferencesAppInfo(
        StorageFactory(schedulers).createStorage(app.getSharedPreferences("onboarding", Context.MODE_PRIVATE)), app
    )
    /**
     * The products below are priced through this manager while the test instance is constructed,
     * idling the main looper and taking the single emitted list.
     */
    private val billing = GoogleBillingManager(app, backend, NoOpPromotions(), object : PurchaselyRepository {}, schedulers)

    /** The catalogue: the config's two subscriptions, priced by the store stand-in. */
    private val products: List<Product> = BillingProductRepository(billing).setPricesAndOffersFromBilling(
        listOf(
            HermesProduct("aura.av.year.2499.sub", 0, "USD", 1, "SUBSCRIPTION", "GOOGLE_PLAY", "YEAR", 1, 0, null, null, null, null, null),
            HermesProduct("aura.av.month.299.sub", 0, "USD", 2, "SUBSCRIPTION", "GOOGLE_PLAY", "MONTH", 1, 0, null, null, null, null, null),
        )
    ).test().also { idle() }.awaitDone(5, TimeUnit.SECONDS).values().single().map { it.asProduct() }

    /**
     * The sorted stream returns the same list unchanged, so both streams give the yearly product
     * first and the monthly second.
     */
    private val catalogue = object : ProductRepository {
        override fun productListStream(): Observable<List<Product>> = Observable.just(products)
        override fun productSortedListStream(): Observable<List<Product>> = productListStream()
    }
    /**
     * The product streams read the enabled ids through a Provider, which returns this same object
     * on every read.
     */
    private val ids = EnabledProductIds(emptySet(), emptySet(), emptySet(), emptySet(), "aura.av.month.299.sub", "aura.av.year.2499.sub", null, null, null, null, null)
    /**
     * setup() creates, starts and resumes the activity, so the purchase facade gets a live
     * activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // As the graph's OnboardingViewControllerInjector creates the presenter, with the activity-bound
    // purchase flow (PurchaseFacade) over the billing repository, the product streams and the restorer.
    private val transformer = OnboardingTransformer(
        appInfo,
        catalogue,
        PurchaseFacade(
            activity, billing,
            ProductStreamsImpl(catalogue, ProductSelector(), NeverAvailable(), Provider { ids }),
            BillingPurchaseRestorer(billing, BackendAccount(backend), schedulers, appInfo, SystemClockTime)
        ),
        object : RequiredStepRepository {
            override fun requiredStepStream(): Observable<AuthStep> = Observable.just(AuthStep.NONE)
        }
    )
    /**
     * ui subscribes while the instance is built, so the initial IDLE state is recorded before any
     * test method runs.
     */
    private val events = PublishRelay.create<BaseTrackableEvent>()
    private val ui = transformer.transform(events).test()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * blockingFirst reads the first value of the stored onboarding-shown flag.
     */
    private fun onboardingShown() = appInfo.observeOnboardingShown().blockingFirst()

    /**
     * Buys the monthly product of the latest state, then waits until three states in all have been
     * recorded: the initial one plus two more.
     */
    private fun clickLetMeIn() {
        val monthly = ui.values().last().monthlyProduct.get()
        events.accept(PurchaseClickUiEvent("scn_intro", "btn_let_me_in", monthly, null))
        idle()
        ui.awaitCount(3)
    }

    @After
    fun tearDown() = StoreAccount.reset()

    @Test
    fun unpaidPurchaseLeavesAFreeUserAndSkipMarksOnboardingShown() {
        // single() also asserts that no event has produced a state yet.
        val first = ui.values().single()
        assertEquals(ResultState.IDLE, first.state)
        assertEquals("aura.av.month.299.sub", first.monthlyProduct.get().id)
        assertFalse(onboardingShown())

        clickLetMeIn()
        val last = ui.values().last()
        assertEquals(ResultState.ERROR, last.state)
        // PurchaseCanceledException is compared as a value, because it is a Kotlin object with a
        // single instance.
        assertEquals(PurchaseCanceledException, last.t)
        assertTrue(backend.sent.isEmpty())
        assertFalse(onboardingShown())

        events.accept(SkipOnboardingUiEvent("scn_intro", "btn_ok"))
        assertTrue(onboardingShown())
    }

    @Test
    fun paidPurchaseOfTheMonthlyProductMarksOnboardingShown() {
        // The store is switched to paying before the click, so the purchase flow completes.
        StoreAccount.startPaying()
        clickLetMeIn()
        // The paid path records one state more than the unpaid one, four in all.
        ui.awaitCount(4)
        assertEquals(ResultState.SUCCESS, ui.values().last().state)
        // single() also asserts that exactly one purchase reached the backend.
        val sent = backend.sent.single()
        assertEquals("aura.av.month.299.sub", sent.sku)
        assertEquals("scn_intro", sent.sourcePlacement)
        assertEquals("btn_let_me_in", sent.sourceAction)
        assertTrue(onboardingShown())
    }
}
