/*
 * Tests GoogleBillingManager under Robolectric, using a backend repository that records each
 * purchase and a reverse-trial repository that logs each SKU it is told about. One test starts a
 * purchase through the manager and runs the queued main-looper work. It then checks every field of
 * the single Purchase handed to the backend and the SKU list. The other test checks that
 * NotPendingFilter drops a store purchase carrying purchaseState 4 and keeps one with no state.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.exception.PurchaseCanceledException
import app.exception.RestoreEmptyException
import app.features.NoOpPromotions
import app.features.PurchaseRepository
import app.features.ReverseTrialRepository
import app.features2.PurchaselyRepository
import app.product.Purchase
import app.rx.DefaultThreadSchedulers
import app.vpn.PurchaseType
import com.android.billingclient.api.StoreAccount
import io.reactivex.rxjava3.core.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Records what would go to the backend. */
class RecordingPurchaseRepository : PurchaseRepository {
    /**
     * Appended from inside the Completable, so a purchase is recorded only once something
     * subscribes to the returned Completable; a call that is never subscribed leaves the list
     * empty.
     */
    val sent = mutableListOf<Purchase>()
    override fun purchase(purchase: Purchase): Completable = Completable.fromAction { sent += purchase }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleBillingManagerTest {
    private val month = "aura.av.month.299.sub"
    private val year = "aura.av.year.2499.sub"
    private val backend = RecordingPurchaseRepository()
    private val purchasedSkus = mutableListOf<String>()
    private lateinit var billing: GoogleBillingManager

    @Before
    fun setUp() {
        // Delegates every ReverseTrialRepository member to NoOpPromotions except
        // onProductPurchased, which adds the SKU to purchasedSkus, again only when its Completable
        // is subscribed.
        val reverseTrial = object : ReverseTrialRepository by NoOpPromotions() {
            override fun onProductPurchased(sku: String) = Completable.fromAction { purchasedSkus += sku }
        }
        // As the graph's platform DependencyProvider case 1 creates it.
        billing = GoogleBillingManager(
            RuntimeEnvironment.getApplication(), backend, reverseTrial,
            object : PurchaselyRepository {}, DefaultThreadSchedulers()
        )
    }

    @After
    fun tearDown() = StoreAccount.reset()

    /**
     * Robolectric's paused main looper holds posted work until idle() runs it, so the tests call
     * this before asserting on results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun paidPurchaseIsSentToTheBackendOnce() {
        StoreAccount.startPaying()
        // test() subscribes at once, which starts the purchase; completion is asserted only after
        // idle() has run the queued main-thread work.
        val observer = billing.purchase(month, "onboarding", "btn_let_me_in", "notes", activity()).test()
        idle()
        observer.assertComplete()
        val sent = backend.sent.single()
        assertEquals(month, sent.sku)
        assertEquals(PurchaseType.GOOGLE, sent.type)
        assertFalse(sent.isRestore)
        assertEquals("onboarding", sent.sourcePlacement)
        assertEquals("btn_let_me_in", sent.sourceAction)
        assertEquals("notes", sent.notes)
        assertEquals("test-signature", sent.signature)
        // The id must be exactly 32 uppercase hex characters followed by a literal -00, and the
        // order id must appear inside the raw data string.
        assertTrue(sent.id.matches(Regex("[0-9A-F]{32}-00")))
        assertTrue(sent.data.contains(sent.orderId))
        // The reverse-trial hook must have been told exactly once, with the bought SKU.
        assertEquals(listOf(month), purchasedSkus)
    }

    @Test
    fun pendingPurchasesAreLeftOut() {
        // Both purchases are built from raw JSON; the one with purchaseState 4 is the one the
        // filter is expected to drop, while the second has no purchaseState field at all.
        val pending = com.android.billingclient.api.Purchase(
            """{"orderId":"GPA.1","productIds":["$month"],"purchaseState":4}""", "s"
        )
        val done = com.android.billingclient.api.Purchase(
            """{"orderId":"GPA.2","productIds":["$month"]}""", "s"
        )
        assertEquals(listOf(done), NotPendingFilter.apply(listOf(pending, done)))
    }
}
