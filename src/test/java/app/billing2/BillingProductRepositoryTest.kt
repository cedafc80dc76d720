/*
 * Tests two things: that BillingProductRepository overlays the store's product details on
 * config-provided HermesProduct entries, and that ProductSelector picks products by billing
 * period. The hermes helper builds a euro subscription product with an optional intro offer.
 * billing() builds a real GoogleBillingManager over a recording backend. The first test
 * subscribes, runs the main looper's queued work and then waits up to five seconds, because the
 * merged list arrives asynchronously.
 */
package app.billing2

import android.app.Application
import android.os.Looper
import app.billing.GoogleBillingManager
import app.billing.RecordingPurchaseRepository
import app.billing3.ProductSelector
import app.features.NoOpPromotions
import app.features2.PurchaselyRepository
import app.product.BillingPeriod
import app.product.TrialOfferType
import app.rx.DefaultThreadSchedulers
import com.anchorfree.hermes.data.dto.HermesProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingProductRepositoryTest {

    /**
     * sku, cents, currency, order and unit fill their own slots; a given intro also sets the next
     * two slots to 1 and MONTH, and with no intro all three stay null.
     */
    private fun hermes(sku: String, cents: Int, order: Int, unit: String, intro: Int? = null) = HermesProduct(
        sku, cents, "EUR", order, "SUBSCRIPTION", "GOOGLE_PLAY", unit, 1, 0, null, intro, intro?.let { 1 }, intro?.let { "MONTH" }, null
    )

    private fun billing() = GoogleBillingManager(
        RuntimeEnvironment.getApplication(), RecordingPurchaseRepository(), NoOpPromotions(),
        object : PurchaselyRepository {}, DefaultThreadSchedulers()
    )

    @Test
    fun storePricesAndOffersReplaceTheConfigsOwn() {
        // As the graph's ProviderFactory case 8 creates it, over the billing repository.
        val repository = BillingProductRepository(billing())
        // Three config products go in, one sold by the store with an intro, one sold without, and
        // one unknown to the store; the destructuring below relies on one emission holding them in
        // input order.
        val observer = repository.setPricesAndOffersFromBilling(
            listOf(
                hermes("aura.av.month.299.sub", 399, 2, "MONTH", intro = 100),
                hermes("aura.av.year.2499.sub", 3999, 1, "YEAR"),
                hermes("not.in.store", 999, 3, "MONTH", intro = 100),
            )
        ).test()
        shadowOf(Looper.getMainLooper()).idle()
        observer.awaitDone(5, TimeUnit.SECONDS)
        // single() fails if the repository emitted anything other than exactly one list.
        val (month, year, unknown) = observer.values().single()

        // The store's values replace the config's: 399 EUR becomes 299 USD for the monthly SKU.
        assertEquals(299, month.priceInCents)
        assertEquals("USD", month.currency)
        // No intro offer in the store: the config's intro price is cleared.
        assertNull(month.introPriceInCents)
        assertEquals(emptyList<TrialOfferType>(), month.availableOffers)

        assertEquals(2499, year.priceInCents)
        // The store's free trial comes through as intro price 0 for 1 WEEK, and the product lists
        // FREE_TRIAL as its offer.
        assertEquals(0, year.introPriceInCents)
        assertEquals(1, year.introDuration)
        assertEquals("WEEK", year.introDurationUnit)
        assertEquals(listOf(TrialOfferType.FREE_TRIAL), year.availableOffers)

        // Not sold by the store: keeps its price, loses its intro.
        assertEquals(999, unknown.priceInCents)
        assertEquals("EUR", unknown.currency)
        assertNull(unknown.introPriceInCents)

        // asProduct turns cents into a decimal total, so 2499 gives 24.99, and maps the unit
        // strings YEAR and WEEK to BillingPeriod values.
        val product = year.asProduct()
        assertEquals("aura.av.year.2499.sub", product.id)
        assertEquals(24.99, product.priceTotalRaw!!, 0.001)
        assertEquals(BillingPeriod.YEAR, product.durationUnit)
        assertEquals(BillingPeriod.WEEK, product.introDurationUnit)
        assertEquals(listOf(TrialOfferType.FREE_TRIAL), product.availableOffers)
    }

    @Test
    fun selectorPicksMonthlyAndAnnualByConfigOrder() {
        // Orders are 2, 1, 3 and 0; the expected picks are a.month (order 1, 400) over b.month
        // (order 2, 500) for monthly, the only YEAR product for annual, none for six months, and a
        // purchase-screen list without the weekly product.
        val products = listOf(
            hermes("b.month", 500, 2, "MONTH"), hermes("a.month", 400, 1, "MONTH"),
            hermes("year", 3000, 3, "YEAR"), hermes("week", 100, 0, "WEEK"),
        ).map { it.asProduct() }
        val selector = ProductSelector()
        assertEquals("a.month", selector.getMonthlyProduct(products)!!.id)
        assertEquals("year", selector.getAnnualProduct(products)!!.id)
        assertNull(selector.getSixMonthsProduct(products))
        assertEquals(listOf("a.month", "year"), selector.getPurchaseScreenProducts(products).map { it.id })
        // None of these products was given an intro offer, and no trial product is expected.
        assertTrue(selector.getTrialProduct(products) == null)
    }
}
