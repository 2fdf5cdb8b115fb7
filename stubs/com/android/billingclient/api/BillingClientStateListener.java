// Stand-in for Play Billing: answers unpaid (no owned purchases; a purchase flow ends without a purchase).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
