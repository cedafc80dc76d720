/*
 * Holds one purchasable plan's price, billing period, trial and offer data, plus checks that
 * classify the plan by its duration. The primary constructor takes the JSON field names, and the
 * secondary one maps the older argument names onto it. isMonthly and isYearly underlie every other
 * check and price method, so a change to how a duration is classified reaches all of them. The
 * price helpers return null when the period or the raw price they need is null.
 */
package com.anchorfree.architecture.data

import android.os.Parcelable
import app.product.BillingPeriod
import app.product.PaymentStore
import app.product.ProductTier
import app.product.PurchaseType
import app.product.TrialOfferType
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code and Moshi generates a JSON adapter, while SerializedName
 * gives Gson the same keys. durationUnit, durationUnitsNum and offerToken have no defaults, so
 * every caller must pass them, even when durationUnit is null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Product(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,

    @SerializedName("currency") val currency: String? = null,

    @SerializedName("priceTotal") val priceTotal: String? = null,
    @SerializedName("priceTotalRaw") val priceTotalRaw: Double? = null,

    @SerializedName("pricePerMonth") val pricePerMonth: String? = null,
    @SerializedName("pricePerMonthRaw") val pricePerMonthRaw: Double? = null,
    @SerializedName("discountPercent") val discountPercent: String? = null,
    @SerializedName("savePercent") val savePercent: String? = null,
    @SerializedName("screens") val screens: List<String> = emptyList(),
    @SerializedName("order") val order: Int = 0,
    @SerializedName("batchId") val batchId: Int = 0,
    @SerializedName("vendorId") val vendorId: PaymentStore = PaymentStore.UNDEFINED,

    @SerializedName("vendorPlanId") val vendorPlanId: Int = 0,

    @SerializedName("type") val type: ProductTier = ProductTier.ELITE,
    @SerializedName("paymentType") val paymentType: PurchaseType = PurchaseType.SUBSCRIPTION,
    @SerializedName("durationUnit") val durationUnit: BillingPeriod?,

    @SerializedName("durationUnitsNum") val durationUnitsNum: Int,
    @SerializedName("isMostPopular") val isMostPopular: Boolean = false,
    @SerializedName("isBestPrice") val isBestPrice: Boolean = false,
    @SerializedName("isOptinTrial") val isOptinTrial: Boolean = false,
    @SerializedName("optinTrialDurationUnit") val optinTrialDurationUnit: BillingPeriod? = null,

    @SerializedName("optinTrialDurationUnitsNum") val optinTrialDurationUnitsNum: Int = 0,
    @SerializedName("introPrice") val introPrice: String? = null,
    @SerializedName("introDurationUnit") val introDurationUnit: BillingPeriod? = null,
    @SerializedName("introDurationUnitNum") val introDurationUnitNum: Int? = 0,
    @SerializedName("offerToken") val offerToken: String,
    @SerializedName("productSequenceType") val productSequenceType: String = "",
    @SerializedName("availableOffers") val availableOffers: List<TrialOfferType> = emptyList(),
) : Parcelable {

    /**
     * The older shape of a product, under the names the hermes config mapping
     * (HermesProduct.asProduct) still uses. A free trial makes it an opt-in trial product; the
     * config gives no offer token, discount text or partner sku, so the token is empty and the
     * other two are not kept.
     */
    constructor(
        sku: String,
        currency: String?,
        price: String?,
        priceAsDouble: Double?,
        pricePerMonth: String?,
        rawPricePerMonth: Double?,
        order: Int,
        duration: Int,
        discountPercent: String?,
        discountText: String?,
        paymentMethod: PaymentStore,
        type: PurchaseType,
        billingPeriod: BillingPeriod?,
        hasFreeTrial: Boolean,
        trialBillingPeriod: BillingPeriod?,
        trialDuration: Int,
        introPrice: String?,
        introDuration: Int?,
        introDurationUnit: BillingPeriod?,
        partnerSku: String,
        availableOffers: List<TrialOfferType>,
    ) : this(
        id = sku,
        currency = currency,
        priceTotal = price,
        priceTotalRaw = priceAsDouble,
        pricePerMonth = pricePerMonth,
        pricePerMonthRaw = rawPricePerMonth,
        discountPercent = discountPercent,
        order = order,
        vendorId = paymentMethod,
        paymentType = type,
        durationUnit = billingPeriod,
        durationUnitsNum = duration,
        isOptinTrial = hasFreeTrial,
        optinTrialDurationUnit = trialBillingPeriod,
        optinTrialDurationUnitsNum = trialDuration,
        introPrice = introPrice,
        introDurationUnit = introDurationUnit,
        introDurationUnitNum = introDuration,
        offerToken = "",
        availableOffers = availableOffers,
    )

    companion object {
        // durationUnit is null here, so isMonthly and isYearly are both false and
        // getPricePerDuration returns null for this value.
        val EMPTY_PRODUCT: Product = Product(
            id = "empty_id",
            title = "empty",
            vendorId = PaymentStore.UNDEFINED,
            durationUnit = null,
            durationUnitsNum = 0,
            offerToken = "",
        )
    }

    // For example, id "a", priceTotalRaw 9.99 and currency "USD" give "a=9.99USD", and a null
    // price or currency prints as "null".
    fun getShortLog() = "${getSku()}=$priceTotalRaw$currency"

    fun getSku(): String = id

    // isYearly is checked first, so a monthly plan of 12 or 24 months takes the yearly branch. A
    // pricePerMonthRaw of 4.99 then gives 59.88, which is the price for one year rather than for
    // the whole term. A plan of any other period, or with no period, gives null.
    fun getPricePerDuration(): Double? {
        return when {
            isYearly() -> pricePerMonthRaw?.times(12)
            isMonthly() -> pricePerMonthRaw
            else -> null
        }
    }

    // The payment type is not checked, so a one-month opt-in trial matches whether or not it is a
    // subscription.
    fun isMonthlyOptinTrial(): Boolean {
        return isOptinTrial && isMonthly() && durationUnitsNum == 1
    }

    fun isAnnualOptinTrial(): Boolean {
        // Either a YEAR plan of one unit matches, or a 12-month plan that must also be a
        // subscription, because isMonthSubscription checks the payment type.
        return isOptinTrial && (isYearly() && durationUnitsNum == 1 || isMonthSubscription(12))
    }

    // A monthly plan whose length is a whole number of years also counts as yearly
    fun isYearly(): Boolean {
        return durationUnit == BillingPeriod.YEAR || isMonthly() && durationUnitsNum % 12 == 0
    }

    fun isMonthly(): Boolean {
        return durationUnit == BillingPeriod.MONTH
    }

    // For yearCount 2, a YEAR plan with 2 units matches, and so does a MONTH plan with 24 units.
    fun isYearSubscription(yearCount: Int): Boolean = paymentType == PurchaseType.SUBSCRIPTION &&
        (isYearly() && durationUnitsNum == yearCount || isMonthSubscription(yearCount * 12))

    // Both the payment type and the exact month count must match, so a 12-month plan fits 12 but
    // not 1.
    fun isMonthSubscription(monthCount: Int): Boolean = paymentType == PurchaseType.SUBSCRIPTION &&
        isMonthly() && durationUnitsNum == monthCount

    // For a yearly plan the full price is returned as stored. For any other period the monthly
    // price is scaled instead, so 5.0 per month gives 60.0, and a null monthly price gives null.
    fun getTotalYearPrice(): Double? {
        return if (isYearly()) {
            priceTotalRaw
        } else {
            pricePerMonthRaw?.let { it * 12 }
        }
    }
}
