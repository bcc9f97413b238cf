/*
 * Stand-in for Play Billing's product details listener.
 */
package d1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface ProductDetailsResponseListener {
    void a(BillingResult billingResult, List<ProductDetails> productDetails);
}
