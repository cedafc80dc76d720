/*
 * Drives the purchase repository against reflective proxies for the backend and the account
 * repository, which record each call in order so tests can assert the exact sequence a purchase
 * produces. One test goes through the billing manager and a Robolectric activity to a paid store
 * purchase. The others call the repository directly, once as a restore and once with a refused
 * backend answer. Tracking events pass through a dispatcher into a recording tracker and are
 * compared by name.
 */
package purchase

import android.app.Application
import android.os.Looper
import app.billing.GoogleBillingManager
import app.events.UcrEvent
import app.features.NoOpPromotions
import app.features.UserAccountRepository
import app.features2.PurchaselyRepository
import app.premium.isPremium
import app.product.Purchase
import app.rx.DefaultThreadSchedulers
import app.vpn.ApiWrapper
import app.vpn.PackageId
import app.vpn.PurchaseResult
import app.vpn.PurchaseType
import com.android.billingclient.api.StoreAccount
import com.anchorfree.kraken.client.PackageDetail
import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Single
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
import tracking.source.RecordingTracker
import tracking.source.UcrDispatcher
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import purchase.createPurchaseRequestEvent as requestEvent
import purchase.createPurchaseResponseEvent as responseEvent

/** The events as PurchaseEvents.kt builds them (what the graph's PurchaseEventFactory forwards to). */
object Events : PurchaseEventProvider {
    /**
     * The aliased imports let these overrides call the same-named top-level functions instead of
     * recursing into themselves.
     */
    override fun createPurchaseRequestEvent(purchase: Purchase): UcrEvent = requestEvent(purchase)
    override fun createPurchaseResponseEvent(purchase: Purchase): UcrEvent = responseEvent(purchase)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseRepositoryImplTest {
    /**
     * Backend and account call names in the order they happen; each test compares the whole list.
     */
    private val calls = mutableListOf<String>()
    /**
     * Last user handed to updateUserStatus; it starts as a default User, which the refused test
     * expects to stay non-premium.
     */
    private var stored: User = User()
    private val elite = User(UserStatus(packageDetails = listOf(PackageDetail(PackageId.ELITE, true, Long.MAX_VALUE))))
    /**
     * A test may replace this before purchasing; because the proxy wraps it in Single.defer, the
     * value is read at subscription, not at proxy creation.
     */
    private var backendAnswer: Single<PurchaseResult> = Single.just(PurchaseResult(elite, false))
    private val tracker = RecordingTracker(2)

    /** The backend double: answers purchase() only. */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiWrapper::class.java)) { _, method, args ->
        check(method.name == "purchase") { "unexpected ${method.name}" }
        // Sent when subscribed.
        Single.defer { calls += "purchase ${args[2]}"; backendAnswer }
    } as ApiWrapper

    /**
     * Records every method name and returns null for all of them; updateUserStatus also keeps its
     * user argument so tests can check what was stored.
     */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, args ->
        calls += method.name
        if (method.name == "updateUserStatus") stored = args[0] as User
        null
    } as UserAccountRepository

    private val ucr = UcrDispatcher().apply { initTrackers(setOf(tracker)) }

    // As the graph's app/delete SwitchingProvider case 6 creates it.
    private val repository = PurchaseRepositoryImpl(api, account, Optional.absent<Any>(), DefaultThreadSchedulers(), ucr, Events)

    /**
     * Fixed purchase data; only the restore flag varies, and the backend proxy records its
     * purchase type as the third argument.
     */
    private fun purchase(restore: Boolean) = Purchase(
        "ID-00", "aura.av.month.299.sub", "GPA.1", PurchaseType.GOOGLE, "{\"orderId\":\"GPA.1\"}", "sig",
        restore, "btn_let_me_in", "onboarding", ""
    )

    /**
     * Resets the store account so a paying state started by one test does not carry into the next.
     */
    @After
    fun tearDown() = StoreAccount.reset()

    @Test
    fun paidPurchaseFromTheStoreMakesTheUserPremium() {
        // Puts the store account into a paying state so the billing flow ends in a paid purchase.
        StoreAccount.startPaying()
        val app = RuntimeEnvironment.getApplication()
        val billing = GoogleBillingManager(app, repository, NoOpPromotions(), object : PurchaselyRepository {}, DefaultThreadSchedulers())
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val observer = billing.purchase("aura.av.month.299.sub", "onboarding", "btn_let_me_in", "", activity).test()
        // Runs the work posted to the main looper so the billing callbacks reach the repository
        // before the observer waits.
        shadowOf(Looper.getMainLooper()).idle()
        observer.awaitDone(5, TimeUnit.SECONDS).assertComplete()
        // Expected order: backend purchase first, then the started notice, then completion, then
        // the stored user update.
        assertEquals(listOf("purchase GOOGLE", "onPurchaseStarted", "onPurchaseCompleted", "updateUserStatus"), calls)
        assertTrue(stored.isPremium())
        // Both sides are sorted because the request and response events may arrive in either
        // order.
        assertEquals(listOf("purchase_request", "purchase_response").sorted(), tracker.await().map { it.eventName }.sorted())
    }

    @Test
    fun restoreSkipsThePurchaseStartedNotice() {
        repository.purchase(purchase(restore = true)).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
        // With restore set, onPurchaseStarted is expected to be absent while completion and the
        // user update still happen.
        assertEquals(listOf("purchase GOOGLE", "onPurchaseCompleted", "updateUserStatus"), calls)
    }

    @Test
    fun refusedPurchaseLeavesTheUserAsStored() {
        // A backend error is expected to end the stream with that error after onPurchaseStarted,
        // with neither completion nor a user update.
        backendAnswer = Single.error(IllegalStateException("refused"))
        repository.purchase(purchase(restore = false)).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(IllegalStateException::class.java)
        assertEquals(listOf("purchase GOOGLE", "onPurchaseStarted"), calls)
        assertFalse(stored.isPremium())
    }
}
