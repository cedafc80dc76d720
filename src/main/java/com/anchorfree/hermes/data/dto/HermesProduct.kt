/*
 * Converts one Gson-read product record into the app's Product model. It turns integer cent
 * amounts into formatted and raw decimal prices, and maps the type, payment method and unit
 * strings onto enums. The per-day and per-month getters normalise the price to one day or one
 * month, and asProduct reads pricePerMonth for both of its monthly fields.
 */
package com.anchorfree.hermes.data.dto

import com.anchorfree.architecture.data.Product
import com.google.gson.annotations.SerializedName
import kotlin.math.pow
import kotlin.math.round
import app.product.BillingPeriod
import app.product.PaymentStore
import app.product.PurchaseType
import app.product.TrialOfferType
import app.ui.asFormattedPrice

data class HermesProduct(
    @SerializedName("sku") val sku: String,
    @SerializedName("price") val priceInCents: Int,
    @SerializedName("currency") val currency: String,
    @SerializedName("order") val order: Int,
    @SerializedName("type") val type: String,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("duration_unit") val durationUnit: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("trial_duration") val trialDuration: Int,
    @SerializedName("trial_duration_unit") val trialDurationUnit: String?,
    @SerializedName("intro_price") val introPriceInCents: Int?,
    @SerializedName("intro_duration") val introDuration: Int?,
    @SerializedName("intro_duration_unit") val introDurationUnit: String?,
    @SerializedName("storeOffers") val availableOffers: List<TrialOfferType>?
) {

    /**
     * An unrecognised payment method becomes UNDEFINED, and an unrecognised or null unit string
     * becomes LIFETIME, so a missing trial or intro unit still yields a value. discountPercent is
     * always turned into a string, but savePercent is set only when the discount is positive: 25
     * gives "25" and "25%", while 0 gives "0" and null.
     */
    fun asProduct(discountPercent: Int = 0) = Product(
        id = sku,
        currency = currency,
        priceTotal = (priceInCents / 100.0).asFormattedPrice(currency),
        priceTotalRaw = priceInCents / 100.0,
        pricePerMonth = pricePerMonth.asFormattedPrice(currency),
        // rounded to two decimal places
        pricePerMonthRaw = pricePerMonth.let {
            // Scales by 100, rounds to the nearest whole number with ties going to the even
            // neighbour, then scales back, so 4.999166 becomes 499.9166, then 500, then 5.0.
            val factor = 10.0.pow(2)
            round(it * factor) / factor
        },
        order = order,
        durationUnitsNum = duration,
        discountPercent = discountPercent.toString(),
        savePercent = if (discountPercent > 0) "$discountPercent%" else null,
        vendorId = when (paymentMethod) {
            "PAYPAL" -> PaymentStore.PAY_PAL
            "AMAZON" -> PaymentStore.AMAZON
            "GOOGLE_PLAY" -> PaymentStore.GOOGLE_PLAY
            "CREDIT_CARD" -> PaymentStore.CREDIT_CARD
            else -> PaymentStore.UNDEFINED
        },
        paymentType = if (type == "ONE_TIME") PurchaseType.ONE_TIME else PurchaseType.SUBSCRIPTION,
        durationUnit = when (durationUnit) {
            "DAY" -> BillingPeriod.DAY
            "WEEK" -> BillingPeriod.WEEK
            "MONTH" -> BillingPeriod.MONTH
            "YEAR" -> BillingPeriod.YEAR
            else -> BillingPeriod.LIFETIME
        },
        isOptinTrial = trialDuration != 0,
        optinTrialDurationUnit = when (trialDurationUnit) {
            "DAY" -> BillingPeriod.DAY
            "WEEK" -> BillingPeriod.WEEK
            "MONTH" -> BillingPeriod.MONTH
            "YEAR" -> BillingPeriod.YEAR
            else -> BillingPeriod.LIFETIME
        },
        optinTrialDurationUnitsNum = trialDuration,
        introPrice = introPriceInCents?.let { (it / 100.0).asFormattedPrice(currency) },
        introDurationUnitNum = introDuration,
        introDurationUnit = when (introDurationUnit) {
            "DAY" -> BillingPeriod.DAY
            "WEEK" -> BillingPeriod.WEEK
            "MONTH" -> BillingPeriod.MONTH
            "YEAR" -> BillingPeriod.YEAR
            else -> BillingPeriod.LIFETIME
        },
        offerToken = "",
        availableOffers = availableOffers.orEmpty()
    )

    /**
     * Divides the whole price by the number of units, then by fixed days per unit (7, 30 or 365).
     * For example, 999 cents over one MONTH gives 9.99 / 30 ≈ 0.333, and an unknown unit gives
     * 0.0.
     */
    val pricePerDay
        get() = when (durationUnit) {
            "DAY" -> (priceInCents / 100.0) / duration
            "WEEK" -> ((priceInCents / 100.0) / duration) / 7
            "MONTH" -> ((priceInCents / 100.0) / duration) / 30
            "YEAR" -> ((priceInCents / 100.0) / duration) / 365
            else -> 0.0
        }

    /**
     * DAY and WEEK use 365/12 days per month rather than 30, so this is not an exact multiple of
     * pricePerDay. For example, 5999 cents over one YEAR gives 59.99 / 12 ≈ 4.999, and an unknown
     * unit gives 0.0.
     */
    val pricePerMonth
        get() = when (durationUnit) {
            "DAY" -> ((priceInCents / 100.0) / duration) * 365 / 12
            "WEEK" -> ((priceInCents / 100.0) / duration) / 7 * 365 / 12
            "MONTH" -> (priceInCents / 100.0) / duration.toDouble()
            "YEAR" -> (priceInCents / 100.0) / duration.toDouble() / 12
            else -> 0.0
        }

    /**
     * Puts the raw cent count straight before the currency with no separator, as in "abc=999USD".
     */
    val shortLog get() = "$sku=$priceInCents$currency"
}
