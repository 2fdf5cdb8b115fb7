// Stand-in for Play Billing: answers unpaid (no owned purchases; a purchase flow ends without a purchase).
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
