/*
 * Stand-in for Play Billing's purchase: a fresh order id and purchase token, the product, and a
 * signature over them.
 */
package com.android.billingclient.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Purchase {
    private final String orderId = "GPA." + UUID.randomUUID();
    private final String purchaseToken = UUID.randomUUID().toString();
    private final List<String> products;
    private final String signature;

    Purchase(String productId) {
        products = Collections.singletonList(productId);
        try {
            // A plain SHA-256 digest, unlike Play Billing's RSA signature, so it won't verify with
            // the app's public key.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((orderId + purchaseToken + productId).getBytes(StandardCharsets.UTF_8));
            signature = Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String a() {
        return orderId;
    }

    public List<String> c() {
        return products;
    }

    public String d() {
        return purchaseToken;
    }

    public String e() {
        return signature;
    }
}
