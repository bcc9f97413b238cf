/*
 * Stand-in for Google Play Billing's client and the Play Store behind it. The store sells the
 * products in the JSON file that the system property billing.products names (stubs/products.json by
 * default) and answers unpaid: a purchase flow ends with code 1 (user canceled). The purchases it
 * holds as owned are the store's, shared by every client. Callbacks arrive on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d1.BillingClientStateListener;
import d1.ConsumeParams;
import d1.ConsumeResponseListener;
import d1.ProductDetailsResponseListener;
import d1.PurchasesResponseListener;
import d1.PurchasesUpdatedListener;
import d1.QueryPurchasesParams;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** Only tests set it: purchase flows then end paid. */
    static boolean paid;
    static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder d(Context context) {
        return new Builder();
    }

    /** Whether the client is connected. */
    public boolean b() {
        return ready;
    }

    /** Connects, then reports the result. */
    public void g(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.b(new BillingResult(0, ""));
        });
    }

    /** Answers the details of each requested one-time product that the store sells. */
    public void e(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (!ready) {
            post(() -> listener.a(new BillingResult(-1, "Service disconnected"), found));
            return;
        }
        JSONObject products = products();
        for (QueryProductDetailsParams.Product product : params.products) {
            JSONObject item = "inapp".equals(product.type) ? products.optJSONObject(product.id) : null;
            if (item != null) {
                found.add(new ProductDetails(product.id, item.optLong("priceMicros"), item.optString("currency")));
            }
        }
        post(() -> listener.a(new BillingResult(0, ""), found));
    }

    /** Launches the purchase flow, whose outcome reaches the PurchasesUpdatedListener. */
    public BillingResult c(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(-1, "Service disconnected");
        }
        String productId = params.products.get(0).details.b();
        post(() -> {
            if (!paid) {
                purchasesUpdatedListener.a(new BillingResult(1, "User canceled"), null);
                return;
            }
            Purchase purchase = new Purchase(productId);
            owned.add(purchase);
            purchasesUpdatedListener.a(new BillingResult(0, ""), Collections.singletonList(purchase));
        });
        return new BillingResult(0, "");
    }

    /** Answers the owned purchases that are not consumed. */
    public void f(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        if ("inapp".equals(params.productType)) {
            list.addAll(owned);
        }
        post(() -> listener.a(new BillingResult(0, ""), list));
    }

    /** Consumes the owned purchase with the params' token. */
    public void a(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.d().equals(params.purchaseToken));
        BillingResult result = consumed ? new BillingResult(0, "") : new BillingResult(8, "Item not owned");
        post(() -> listener.d(result, params.purchaseToken));
    }

    private static JSONObject products() {
        try {
            return new JSONObject(Files.readString(Paths.get(System.getProperty("billing.products", "stubs/products.json"))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the store's products", e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder c(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Enables pending purchases; the stand-in's purchases never wait. */
        public Builder b() {
            return this;
        }

        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
