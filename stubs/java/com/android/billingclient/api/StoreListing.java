/*
 * Stand-in for the store side of the Play Billing library (not served by Maven Central): the
 * store's listing of the app's subscriptions, as a developer console would hold them: the two
 * subscription ids the app names (monthly and yearly), each with its base plan and offers.
 * Prices are in micros of the currency.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class StoreListing {
    private StoreListing() {
    }

    private static final Object[][] SUBSCRIPTIONS = {
            // product id, title, base plan period, base price, intro offer (tag, period, price) or null
            {"aura.av.month.299.sub", "Monthly subscription", "P1M", 2_990_000L, null},
            {"aura.av.year.2499.sub", "Yearly subscription", "P1Y", 24_990_000L, new Object[]{"freetrial", "P1W", 0L}},
    };

    private static final String CURRENCY = "USD";

    /** The product as listed, or null when the store does not sell it under this type. */
    static ProductDetails find(String productId, String productType) {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        for (Object[] row : SUBSCRIPTIONS) {
            if (row[0].equals(productId)) {
                return details(row);
            }
        }
        return null;
    }

    static boolean hasOffer(ProductDetails details, String offerToken) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return offerToken == null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferToken().equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static ProductDetails details(Object[] row) {
        String id = (String) row[0];
        String title = (String) row[1];
        ProductDetails.PricingPhase base = new ProductDetails.PricingPhase((Long) row[3], CURRENCY, (String) row[2]);
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        // The base plan comes first, then its offers.
        offers.add(new ProductDetails.SubscriptionOfferDetails(id + ":base", Collections.emptyList(), Collections.singletonList(base)));
        Object[] intro = (Object[]) row[4];
        if (intro != null) {
            ProductDetails.PricingPhase first = new ProductDetails.PricingPhase((Long) intro[2], CURRENCY, (String) intro[1]);
            offers.add(new ProductDetails.SubscriptionOfferDetails(id + ":" + intro[0],
                    Collections.singletonList((String) intro[0]), Arrays.asList(first, base)));
        }
        return new ProductDetails(id, BillingClient.ProductType.SUBS, title, title, offers);
    }
}
