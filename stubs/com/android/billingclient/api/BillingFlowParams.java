/*
 * Stand-in for Play Billing's purchase flow parameters.
 */
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> products;

    private BillingFlowParams(List<ProductDetailsParams> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> products;

        public Builder c(List<ProductDetailsParams> products) {
            this.products = products;
            return this;
        }

        /** The obfuscated account id; the stand-in's store keeps none. */
        public Builder b(String accountId) {
            return this;
        }

        /**
         * Builds without checks; Play Billing's build throws when no product details are given.
         */
        public BillingFlowParams a() {
            return new BillingFlowParams(products);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails details;

        private ProductDetailsParams(ProductDetails details) {
            this.details = details;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails details;

            public Builder b(ProductDetails details) {
                this.details = details;
                return this;
            }

            /**
             * Accepts null details; Play Billing's requires them.
             */
            public ProductDetailsParams a() {
                return new ProductDetailsParams(details);
            }
        }
    }
}
