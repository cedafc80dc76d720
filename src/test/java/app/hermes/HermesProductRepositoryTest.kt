package app.hermes

import android.app.Application
import android.os.Looper
import app.billing.GoogleBillingManager
import app.billing.RecordingPurchaseRepository
import app.billing2.BillingProductRepository
import app.data.ConfigChain
import app.features.NoOpPromotions
import app.features2.PurchaselyRepository
import app.product.BillingPeriod
import app.product.EnabledProductIds
import app.product.TrialOfferType
import com.anchorfree.architecture.data.Product
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.observers.TestObserver
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ConfigServiceStandIn
import standin.LocalKeyStoreProvider
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HermesProductRepositoryTest {
    private lateinit var server: ConfigServiceStandIn
    private val app = RuntimeEnvironment.getApplication()

    // The ids the app enables (the two subscriptions of app.inject.ValidatorsModule.provideProductsToShow).
    private val ids = EnabledProductIds(
        emptySet(), emptySet(), emptySet(), emptySet(), "aura.av.month.299.sub", "aura.av.year.2499.sub", null, null, null, null, null
    )

    private fun product(sku: String, cents: Int, order: Int, unit: String) =
        """{"sku":"$sku","price":$cents,"currency":"EUR","order":$order,"type":"SUBSCRIPTION","payment_method":"GOOGLE_PLAY","duration_unit":"$unit","duration":1,"trial_duration":0}"""

    @Before
    fun startServer() {
        LocalKeyStoreProvider.forgetAll()
        server = ConfigServiceStandIn().start(0)
        server.putSection(
            "products",
            """{"product_list":[${product("aura.av.month.299.sub", 399, 2, "MONTH")},${product("aura.av.year.2499.sub", 3999, 1, "YEAR")},${product("not.enabled", 99, 0, "MONTH")}]}"""
        )
    }

    @After
    fun stopServer() = server.stop()

    /** As the graph's app/delete SwitchingProvider case 4 creates it (prices from ProviderFactory case 8). */
    private fun repository(chain: ConfigChain): HermesProductRepository {
        val billing = GoogleBillingManager(app, RecordingPurchaseRepository(), NoOpPromotions(), object : PurchaselyRepository {}, chain.schedulers)
        return HermesProductRepository(chain.sections, Provider { ids }, BillingProductRepository(billing), chain.storage, chain.schedulers, Moshi.Builder().build())
    }

    private fun TestObserver<List<Product>>.awaitList(): List<Product> {
        val deadline = System.currentTimeMillis() + 10_000
        while (values().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values().first()
    }

    @Test
    fun catalogueHasTheEnabledProductsWithStorePricesSortedAndCached() {
        val chain = ConfigChain(app, server.baseUrl())
        val products = repository(chain).productListStream().test().awaitList()

        assertEquals(listOf("aura.av.year.2499.sub", "aura.av.month.299.sub"), products.map { it.id })
        val (year, month) = products
        assertEquals(24.99, year.priceTotalRaw!!, 0.001)
        assertEquals("USD", year.currency)
        assertEquals(BillingPeriod.YEAR, year.durationUnit)
        assertEquals(listOf(TrialOfferType.FREE_TRIAL), year.availableOffers)
        assertEquals(BillingPeriod.WEEK, year.introDurationUnit)
        assertEquals(2.99, month.priceTotalRaw!!, 0.001)
        assertEquals(BillingPeriod.MONTH, month.durationUnit)

        // Cached: a new repository serves the saved list first, before the config answers.
        server.stop()
        val cached = repository(chain).productListStream().test().awaitList()
        assertEquals(products.map { it.id to it.priceTotalRaw }, cached.map { it.id to it.priceTotalRaw })
        assertEquals(listOf(TrialOfferType.FREE_TRIAL), cached.first().availableOffers)
        assertTrue(chain.storage.exists(HermesProductRepository.KEY_PRODUCT_LIST))
    }
}
