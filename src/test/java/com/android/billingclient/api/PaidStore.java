/*
 * Test-only switch of the billing stand-in: purchase flows end paid while it is on. Turning it
 * either way also empties the store's owned purchases, so each test starts from none.
 */
package com.android.billingclient.api;

public class PaidStore {
    public static void set(boolean paid) {
        BillingClient.paid = paid;
        BillingClient.owned.clear();
    }
}
