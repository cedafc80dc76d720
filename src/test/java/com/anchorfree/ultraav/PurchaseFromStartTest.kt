/*
 * Checks the product catalogue, purchase restore and the grace-period package in the SignedAvApp
 * that Robolectric starts for each test. The companion starts a config service holding the
 * "products" section and a backend once for the class, and points the app at both through system
 * properties before any test starts it. Each test reaches the app's repositories through
 * AppGraph.of and casts the providers to their concrete types. Asynchronous results are awaited by
 * polling: catalogue waits for a non-empty product list, and complete waits for a Completable to
 * end. StoreAccount.reset after each test drops any subscription a test made the store own.
 */
package com.anchorfree.ultraav

import android.content.Context
import android.content.ContextWrapper
import app.config2.ServiceAddresses
import app.data.AppGraph
import app.exception.RestoreEmptyException
import graceperiod.GracePeriodStore
import app.features.ProductRepository
import app.features.UserAccountRepository
import app.features2.PurchaseRestorer
import app.premium.isPremium
import app.product.BillingPeriod
import app.product.TrialOfferType
import app.tracking.OnboardingTransformer
import app.vpn.PackageId
import com.android.billingclient.api.StoreAccount
import com.anchorfree.architecture.data.Product
import com.anchorfree.kraken.client.User
import com.anchorfree.ultraav.OnboardingFromStartTest.Companion.await
import com.anchorfree.ultraav.OnboardingFromStartTest.Companion.onboarding
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ConfigServiceStandIn
import standin.backend.BackendStandIn

/**
 * Products, restore and the grace period in the started app, against the config, store and
 * backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class PurchaseFromStartTest {

    companion object {
        /**
         * One product object for the "products" section. The price is in cents and the currency is
         * EUR, yet the catalogue test expects other prices and USD, so prices in the app come from
         * the store rather than from here.
         */
        private fun product(sku: String, cents: Int, order: Int, unit: String) =
            """{"sku":"$sku","price":$cents,"currency":"EUR","order":$order,"type":"SUBSCRIPTION","payment_method":"GOOGLE_PLAY","duration_unit":"$unit","duration":1,"trial_duration":0}"""

        /** The config's products: the app's two subscriptions (yearly first) and one it does not enable. */
        val PRODUCTS = """{"product_list":[${product("aura.av.month.299.sub", 399, 2, "MONTH")},""" +
            """${product("aura.av.year.2499.sub", 3999, 1, "YEAR")},${product("not.enabled", 99, 0, "MONTH")}]}"""

        /**
         * Shared by all tests. The catalogue test replaces config with a restarted instance, so
         * later tests and stopServices use that new one.
         */
        private lateinit var config: ConfigServiceStandIn
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startServices() {
            config = ConfigServiceStandIn().start(0)
            // The section is stored before the address property is set, so the first fetch by any
            // started app already finds it.
            config.putSection("products", PRODUCTS)
            System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl())
            backend = BackendStandIn.start()
            System.setProperty(ServiceAddresses.API_PROPERTY, backend.address())
        }

        @AfterClass
        @JvmStatic
        fun stopServices() {
            // The properties are cleared as well, so test classes that run later in the same JVM
            // do not get these addresses.
            config.stop()
            backend.close()
            System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY)
            System.clearProperty(ServiceAddresses.API_PROPERTY)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as AvApp

    /**
     * Without this reset, the subscription owned in the restore test would stay owned for the
     * following tests.
     */
    @After
    fun unpaid() = StoreAccount.reset()

    @Test
    fun theCatalogueHasTheConfigsProductsAtStorePricesSortedAndCached() {
        val products = catalogue(app)

        // Only two of the three configured ids appear, ordered by their "order" values (1 before
        // 2); "not.enabled" has order 0 but is dropped rather than placed first.
        assertEquals(listOf("aura.av.year.2499.sub", "aura.av.month.299.sub"), products.map { it.id })
        val (year, month) = products
        // 24.99 and USD, not the config's 3999 cents in EUR, so both price and currency come from
        // the store.
        assertEquals(24.99, year.priceTotalRaw!!, 0.001)
        assertEquals("USD", year.currency)
        assertEquals(BillingPeriod.YEAR, year.durationUnit)
        // The yearly product offers a free trial with a WEEK intro period even though the config
        // gives trial_duration 0.
        assertEquals(listOf(TrialOfferType.FREE_TRIAL), year.availableOffers)
        assertEquals(BillingPeriod.WEEK, year.introDurationUnit)
        assertEquals(2.99, month.priceTotalRaw!!, 0.001)
        assertEquals(emptyList<TrialOfferType>(), month.availableOffers)

        // A later start with the config service down serves the saved list.
        val port = config.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
        // With the service stopped, the new app cannot fetch the section, so any products it shows
        // must come from what the first start saved.
        config.stop()
        try {
            val later = SignedAvApp()
            // attachBaseContext is protected in ContextWrapper, so reflection is used to call it.
            // Reusing the running app's base context gives the new instance the same files and
            // preferences.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(later, app.baseContext)
            later.onCreate()
            // Compares id and price pairs, so both the order and the prices of the saved list must
            // survive the restart.
            assertEquals(products.map { it.id to it.priceTotalRaw }, catalogue(later).map { it.id to it.priceTotalRaw })
        } finally {
            // Restarts on the same port because the system property still holds the old address,
            // which later tests rely on.
            config = ConfigServiceStandIn().start(port)
            config.putSection("products", PRODUCTS)
        }
    }

    @Test
    fun restoreFindsNothingOwnedThenSendsThePaidPurchaseAndTheUserTurnsPremium() {
        val account = AppGraph.of(app).protectionStatusProvider.get() as UserAccountRepository
        val activity = SignedAvApp.launch(null)
        // The restorer the onboarding presenter's purchase flow delegates to.
        val restorer = (await("onboarding") { onboarding(activity) }.presenter as OnboardingTransformer)
            .billingUseCase as PurchaseRestorer

        // With nothing owned, restore fails with the RestoreEmptyException object itself (checked
        // with ===), and no "purchase" call reaches the backend.
        val empty = complete(restorer.restorePurchases("scn_intro", "btn_restore"))
        assertTrue(empty.toString(), empty === RestoreEmptyException)
        assertFalse(backend.calls().contains("purchase"))

        // Once the store owns the monthly subscription, the same restore completes without error,
        // sends the purchase, and the refreshed user is premium.
        StoreAccount.ownSubscription(app.packageName, "aura.av.month.299.sub")
        assertNull(complete(restorer.restorePurchases("scn_intro", "btn_restore")))

        assertTrue(backend.calls().contains("purchase"))
        assertTrue(account.currentUser.isPremium())
    }

    @Test
    fun aFreeUserHasTheGracePackageWhileTheStoredExpiryLiesAhead() {
        val graph = AppGraph.of(app)
        val grace = graph.onboardingStateProvider.get() as GracePeriodStore
        val account = graph.protectionStatusProvider.get() as UserAccountRepository
        // The start's own refresh ends first: a refresh asked for while it runs joins it.
        complete(account.refreshUser())

        // An expiry one minute ahead: after a refresh, the grace package carries exactly this
        // stored time, but the user is still not premium.
        grace.gracePeriodExpiration = System.currentTimeMillis() + 60_000
        complete(account.refreshUser())
        val graceful = account.currentUser
        assertEquals(grace.gracePeriodExpiration, gracePackage(graceful)!!.expirationTimeMs)
        assertFalse(graceful.isPremium())

        // One millisecond in the past is already enough for the next refresh to drop the grace
        // package.
        grace.gracePeriodExpiration = System.currentTimeMillis() - 1
        complete(account.refreshUser())
        assertNull(gracePackage(account.currentUser))
    }

    /**
     * Null when the user's status has no ELITE_GRACE_PERIOD package.
     */
    private fun gracePackage(user: User) = user.userStatus.findPackageDetail(PackageId.ELITE_GRACE_PERIOD)

    private fun catalogue(app: AvApp): List<Product> {
        val repository = AppGraph.of(app).homeStateProvider.get() as ProductRepository
        // The filter skips empty emissions, so a list that starts out empty does not end the wait;
        // test() records every later value.
        val observer = repository.productListStream().filter { it.isNotEmpty() }.test()
        return await("products") { observer.values().firstOrNull() }
    }

    /** Runs the main looper until it ends; its error, or null. */
    private fun complete(completable: Completable): Throwable? {
        // Result wraps both success and failure, so a null reference means "not finished yet".
        // await polls until it is set, and exceptionOrNull then gives the error or null.
        val end = AtomicReference<Result<Unit>>()
        completable.subscribe({ end.set(Result.success(Unit)) }, { end.set(Result.failure(it)) })
        return await("done") { end.get() }.exceptionOrNull()
    }
}
