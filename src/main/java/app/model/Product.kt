package app.model

import json.EntitlementKey

/**
 * Each multi-word field declares a snake_case key and a camelCase alternate, so renaming a field
 * means updating both strings. Prices and percentages are held as strings, each display value
 * paired with a separate *_raw field. Only fields typed with ? can hold null. The non-null Int,
 * Boolean and list fields have no defaults, so every constructor call must supply them.
 */
data class Product(
    @EntitlementKey("id") val id: String,
    @EntitlementKey(value = "batch_id", alternate = "batchId") val batchId: Int,
    @EntitlementKey(value = "vendor_id", alternate = "vendorId") val vendorId: Int,
    @EntitlementKey("type") val type: ProductType,
    @EntitlementKey("order") val order: Int,
    @EntitlementKey(value = "payment_type", alternate = "paymentType") val paymentType: PaymentType,
    @EntitlementKey(value = "vendor_plan_id", alternate = "vendorPlanId") val vendorPlanId: Int,
    @EntitlementKey(value = "duration_unit", alternate = "durationUnit") val durationUnit: DurationUnit?,
    @EntitlementKey(value = "duration_units_num", alternate = "durationUnitsNum") val durationUnitsNum: Int,
    @EntitlementKey("currency") val currency: String?,
    @EntitlementKey(value = "price_total", alternate = "priceTotal") val priceTotal: String?,
    @EntitlementKey(value = "price_per_month", alternate = "pricePerMonth") val pricePerMonth: String?,
    @EntitlementKey(value = "price_total_raw", alternate = "priceTotalRaw") val priceTotalRaw: String?,
    @EntitlementKey(value = "price_per_month_raw", alternate = "pricePerMonthRaw") val pricePerMonthRaw: String?,
    @EntitlementKey(value = "save_percent", alternate = "savePercent") val savePercent: String?,
    @EntitlementKey(value = "discount_percent", alternate = "discountPercent") val discountPercent: String?,
    @EntitlementKey(value = "old_price_total", alternate = "oldPriceTotal") val oldPriceTotal: String?,
    @EntitlementKey(value = "old_price_per_month", alternate = "oldPricePerMonth") val oldPricePerMonth: String?,
    @EntitlementKey(value = "old_price_total_raw", alternate = "oldPriceTotalRaw") val oldPriceTotalRaw: String?,
    @EntitlementKey(value = "old_price_per_month_raw", alternate = "oldPricePerMonthRaw") val oldPricePerMonthRaw: String?,
    @EntitlementKey("title") val title: String?,
    @EntitlementKey("description") val description: String?,
    @EntitlementKey(value = "is_optin_trial", alternate = "isOptinTrial") val isOptinTrial: Boolean,
    @EntitlementKey(value = "optin_trial_duration_unit", alternate = "optinTrialDurationUnit") val optinTrialDurationUnit: DurationUnit?,
    @EntitlementKey(value = "optin_trial_duration_units_num", alternate = "optinTrialDurationUnitsNum") val optinTrialDurationUnitsNum: Int?,
    @EntitlementKey(value = "is_most_popular", alternate = "isMostPopular") val isMostPopular: Boolean,
    @EntitlementKey(value = "is_best_price", alternate = "isBestPrice") val isBestPrice: Boolean,
    @EntitlementKey(value = "link_to_web", alternate = "linkToWeb") val linkToWeb: String?,
    @EntitlementKey("screens") val screens: List<String>,
    @EntitlementKey(value = "json_custom_params", alternate = "jsonCustomParams") val jsonCustomParams: String?
)
