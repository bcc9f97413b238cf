/*
 * Stand-in for Play Billing's product details query: the products, each an id and a type.
 */
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products;

        public Builder b(List<Product> products) {
            this.products = products;
            return this;
        }

        /**
         * No checks; Play Billing throws on an empty list or mixed product types.
         */
        public QueryProductDetailsParams a() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String type;
        final String id;

        private Product(String type, String id) {
            this.type = type;
            this.id = id;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String type;
            private String id;

            public Builder c(String type) {
                this.type = type;
                return this;
            }

            public Builder b(String id) {
                this.id = id;
                return this;
            }

            /**
             * Allows a missing id or type, which Play Billing rejects.
             */
            public Product a() {
                return new Product(type, id);
            }
        }
    }
}
