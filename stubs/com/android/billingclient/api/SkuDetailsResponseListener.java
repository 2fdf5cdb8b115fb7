// Stand-in for Play Billing: answers unpaid (no owned purchases; a purchase flow ends without a purchase).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
