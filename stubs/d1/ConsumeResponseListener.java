/*
 * Stand-in for Play Billing's consume listener: the result and the purchase token.
 */
package d1;

import com.android.billingclient.api.BillingResult;

public interface ConsumeResponseListener {
    void d(BillingResult billingResult, String purchaseToken);
}
