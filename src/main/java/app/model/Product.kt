/*
 * Holds one product entry read from JSON by Gson, with its identifiers, type, ordering, duration,
 * price strings, trial settings, promotion flags, screen list and custom parameters. Each property
 * names a snake_case JSON key as its primary name and a camelCase spelling as an alternate. Either
 * spelling deserializes into the same property, while serialization writes only the snake_case
 * key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default value, so the class has no no-argument constructor and Gson builds
 * instances without running it. Keys missing from the JSON then leave properties at JVM defaults:
 * null for references, even non-null Kotlin types such as id or screens, 0 for Int and false for
 * Boolean. Prices and percentages arrive as strings, so arithmetic on them needs parsing first.
 */
data class Product(
    @SerializedName("id") val id: String,
    @SerializedName(value = "batch_id", alternate = ["batchId"]) val batchId: Int,
    @SerializedName(value = "vendor_id", alternate = ["vendorId"]) val vendorId: Int,
    @SerializedName("type") val type: ProductType,
    @SerializedName("order") val order: Int,
    @SerializedName(value = "payment_type", alternate = ["paymentType"]) val paymentType: PaymentType,
    @SerializedName(value = "vendor_plan_id", alternate = ["vendorPlanId"]) val vendorPlanId: Int,
    @SerializedName(value = "duration_unit", alternate = ["durationUnit"]) val durationUnit: DurationUnit?,
    @SerializedName(value = "duration_units_num", alternate = ["durationUnitsNum"]) val durationUnitsNum: Int,
    @SerializedName("currency") val currency: String?,
    @SerializedName(value = "price_total", alternate = ["priceTotal"]) val priceTotal: String?,
    @SerializedName(value = "price_per_month", alternate = ["pricePerMonth"]) val pricePerMonth: String?,
    @SerializedName(value = "price_total_raw", alternate = ["priceTotalRaw"]) val priceTotalRaw: String?,
    @SerializedName(value = "price_per_month_raw", alternate = ["pricePerMonthRaw"]) val pricePerMonthRaw: String?,
    @SerializedName(value = "save_percent", alternate = ["savePercent"]) val savePercent: String?,
    @SerializedName(value = "discount_percent", alternate = ["discountPercent"]) val discountPercent: String?,
    @SerializedName(value = "old_price_total", alternate = ["oldPriceTotal"]) val oldPriceTotal: String?,
    @SerializedName(value = "old_price_per_month", alternate = ["oldPricePerMonth"]) val oldPricePerMonth: String?,
    @SerializedName(value = "old_price_total_raw", alternate = ["oldPriceTotalRaw"]) val oldPriceTotalRaw: String?,
    @SerializedName(value = "old_price_per_month_raw", alternate = ["oldPricePerMonthRaw"]) val oldPricePerMonthRaw: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName(value = "is_optin_trial", alternate = ["isOptinTrial"]) val isOptinTrial: Boolean,
    @SerializedName(value = "optin_trial_duration_unit", alternate = ["optinTrialDurationUnit"]) val optinTrialDurationUnit: DurationUnit?,
    @SerializedName(value = "optin_trial_duration_units_num", alternate = ["optinTrialDurationUnitsNum"]) val optinTrialDurationUnitsNum: Int?,
    @SerializedName(value = "is_most_popular", alternate = ["isMostPopular"]) val isMostPopular: Boolean,
    @SerializedName(value = "is_best_price", alternate = ["isBestPrice"]) val isBestPrice: Boolean,
    @SerializedName(value = "link_to_web", alternate = ["linkToWeb"]) val linkToWeb: String?,
    @SerializedName("screens") val screens: List<String>,
    @SerializedName(value = "json_custom_params", alternate = ["jsonCustomParams"]) val jsonCustomParams: String?
)
