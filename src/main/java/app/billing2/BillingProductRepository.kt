/*
 * Takes store product details for the SKUs of a list of HermesProduct and returns a copy of each
 * product with price, currency, intro price and available offer types taken from those details.
 * Each product is matched to its details by productId, ignoring case, inside the map step of the
 * Single. A product with no matching details keeps its own price but has its intro fields cleared.
 * Every product built is also written to a concurrent cache keyed by SKU.
 */
package app.billing2

import timber.log.Timber
import app.product.TrialOfferType
import billing.model.BillingSource
import billing.model.ProductDetails
import com.anchorfree.hermes.data.dto.HermesProduct
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

class BillingProductRepository(
    private val billing: BillingSource,
) : BillingPricer {

    /**
     * Keyed by SKU. Each successful mapping overwrites the entry with the newest priced copy, so
     * it holds the last result per SKU.
     */
    private val productsCache: ConcurrentHashMap<String, HermesProduct> = ConcurrentHashMap()

    override fun setPricesAndOffersFromBilling(
        products: List<HermesProduct>,
    ): Single<List<HermesProduct>> {
        // Used only in log messages; the billing call maps the SKUs again.
        val productSkus = products.map { it.sku }
        return billing.getSkuDetailsByProductIds(products.map { it.sku })
            .doOnSubscribe {
                Timber.v("subscribed to get product details for $productSkus")
            }
            .map { productDetails: List<ProductDetails> ->
                Timber.d("#PRICES >> Transformer >> productDetails=$productDetails")
                products.map { hermesProduct ->
                    val productDetail = productDetails.find {
                        // Ignores case, and the first matching detail wins if several share an id.
                        it.productId.equals(hermesProduct.sku, true)
                    }
                    val price = productDetail?.maxPricing
                    val introPrice = productDetail?.introPrice
                    // Fixed order, INTRO_PRICE before FREE_TRIAL; empty when no details matched.
                    val discountOfferTypes = listOfNotNull(
                        TrialOfferType.INTRO_PRICE.takeIf { productDetail?.isIntroPriceAvailable == true },
                        TrialOfferType.FREE_TRIAL.takeIf { productDetail?.isTrialOfferAvailable == true }
                    )
                    Timber.d("#PRICES >> Transformer >> for product ${hermesProduct.sku} price=${price?.priceAmountMicros}; introPrice=${introPrice?.priceAmountMicros}")
                    // Micros become cents by dividing by 10000, e.g. 4990000 micros gives 499.
                    // With no price the product is kept unchanged.
                    val pricedProduct = hermesProduct
                        .takeIf {
                            price != null
                        }
                        ?.copy(
                            priceInCents = price!!.priceAmountMicros.div(10000).toInt(),
                            currency = price.priceCurrencyCode
                        ) ?: hermesProduct
                    // With no intro price the intro fields are set to null rather than kept from
                    // the input product. With one, a missing store duration or unit falls back to
                    // the product's own.
                    val updatedProduct = pricedProduct
                        .takeIf {
                            introPrice != null
                        }
                        ?.copy(
                            introPriceInCents = introPrice!!.priceAmountMicros.div(10000).toInt(),
                            introDuration = introPrice.hermesDuration ?: hermesProduct.introDuration,
                            introDurationUnit = introPrice.hermesDurationUnit ?: hermesProduct.introDurationUnit,
                            availableOffers = discountOfferTypes
                        ) ?: pricedProduct.copy(
                        introPriceInCents = null,
                        introDuration = null,
                        introDurationUnit = null,
                        availableOffers = discountOfferTypes
                    )
                    // Written inside map, so the cache only changes when a subscriber gets a
                    // successful billing result.
                    productsCache[updatedProduct.sku] = updatedProduct
                    updatedProduct
                }
            }
            .doOnError {
                // Only logs; the error still reaches the subscriber.
                Timber.w(it, "#PRICES >> Transformer >> Unable to set prices from Google Play for $productSkus")
            }
    }
}
