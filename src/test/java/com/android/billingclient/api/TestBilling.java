package com.android.billingclient.api;

import java.lang.reflect.Field;

/** Test-only switch of the billing stand-in to a paying user. */
public final class TestBilling {
    public static void own(String sku, String type) {
        BillingClient.owned.add(new Purchase(sku, type, "owned-" + sku));
    }

    public static void purchasesSucceed() {
        BillingClient.purchasesSucceed = true;
    }

    /** Back to unpaid, and drops the app's billing singletons so the next build connects anew. */
    public static void reset() throws Exception {
        BillingClient.owned.clear();
        BillingClient.purchasesSucceed = false;
        for (String name : new String[]{"app.billing.BillingManagerImpl$Builder", "app.billing.BillingRepository"}) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
