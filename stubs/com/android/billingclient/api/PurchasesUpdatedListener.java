// Stand-in for Play Billing: answers unpaid (no owned purchases; a purchase flow ends without a purchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
