/*
 * Stand-in for Play Billing's listener for the outcome of purchase flows.
 */
package d1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
