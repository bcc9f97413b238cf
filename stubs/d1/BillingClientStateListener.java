/*
 * Stand-in for Play Billing's connection listener: b, setup finished; c, disconnected.
 */
package d1;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    void b(BillingResult billingResult);

    void c();
}
