/*
 * Copies the billing period, currency code, formatted price and micros amount out of a
 * pricing-phase JSON object, and getters return the three strings.
 */
package billing;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Holds pricing phase details parsed from JSON.
 */
public final class PricingPhase {

    public final String billingPeriod;

    public final String priceCurrencyCode;

    public final String formattedPrice;

    /**
     * Price in millionths of a currency unit, so 1.99 is held as 1990000.
     */
    public final long priceAmountMicros;

    public PricingPhase(JSONObject pricingPhaseJson) {
        // The opt readers never throw: a missing string key gives an empty string and a missing
        // priceAmountMicros gives 0.
        this.billingPeriod = pricingPhaseJson.optString("billingPeriod");
        this.priceCurrencyCode = pricingPhaseJson.optString("priceCurrencyCode");
        this.formattedPrice = pricingPhaseJson.optString("formattedPrice");
        this.priceAmountMicros = pricingPhaseJson.optLong("priceAmountMicros");
        pricingPhaseJson.optInt("recurrenceMode");
        pricingPhaseJson.optInt("billingCycleCount");
    }

    public @NonNull String getBillingPeriod() {
        return this.billingPeriod;
    }

    public @NonNull String getFormattedPrice() {
        return this.formattedPrice;
    }

    public @NonNull String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }
}
