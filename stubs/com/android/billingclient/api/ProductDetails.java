/*
 * Stand-in for Play Billing's details of a one-time product: its id and its price.
 */
package com.android.billingclient.api;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public final class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails offerDetails;

    ProductDetails(String productId, long priceMicros, String currencyCode) {
        this.productId = productId;
        this.offerDetails = new OneTimePurchaseOfferDetails(priceMicros, currencyCode);
    }

    public String b() {
        return productId;
    }

    /**
     * Never null here; Play Billing gives null without a one-time offer.
     */
    public OneTimePurchaseOfferDetails a() {
        return offerDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", price=" + offerDetails.a() + "}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceMicros;
        private final String currencyCode;

        private OneTimePurchaseOfferDetails(long priceMicros, String currencyCode) {
            this.priceMicros = priceMicros;
            this.currencyCode = currencyCode;
        }

        public long b() {
            return priceMicros;
        }

        public String c() {
            return currencyCode;
        }

        /** The price formatted in its currency. */
        public String a() {
            // Formats in the default locale; Play Billing returns the store's formatted text.
            Currency currency = Currency.getInstance(currencyCode);
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(currency);
            format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
            format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
            return format.format(BigDecimal.valueOf(priceMicros, 6));
        }
    }
}
