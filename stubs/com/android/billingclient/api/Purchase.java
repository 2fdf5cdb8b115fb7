// Stand-in for Play Billing: answers unpaid (no owned purchases; a purchase flow ends without a purchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final String type;
    private final String sku;
    private final String token;
    boolean acknowledged;

    Purchase(String sku, String type, String token) {
        this.sku = sku;
        this.type = type;
        this.token = token;
    }

    /** 1 is PURCHASED; an owned purchase is always purchased here. */
    public int getPurchaseState() {
        return 1;
    }

    public List<String> getSkus() {
        return Collections.singletonList(sku);
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return token;
    }
}
