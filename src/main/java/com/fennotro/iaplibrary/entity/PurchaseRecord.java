/*
 * Room entity for one purchase, keyed by its purchase token, so inserting the same purchase again
 * replaces its row.
 */
package com.fennotro.iaplibrary.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.Purchase;

/**
 * A purchase the billing client reported, with the type of its product.
 */
@Entity(tableName = "purchases")
public class PurchaseRecord {
    @PrimaryKey
    @NonNull
    public String purchaseToken = "";
    public String sku;
    public String skuType;
    /**
     * Stores the billing client's purchase-state integer as given, without interpreting it here.
     */
    public int purchaseState;
    public boolean acknowledged;

    public PurchaseRecord() {
    }

    @Ignore
    public PurchaseRecord(Purchase purchase, String skuType) {
        this.purchaseToken = purchase.getPurchaseToken();
        // Keeps only the first product of the purchase; any further products it lists are not
        // stored.
        this.sku = purchase.getSkus().get(0);
        this.skuType = skuType;
        this.purchaseState = purchase.getPurchaseState();
        this.acknowledged = purchase.isAcknowledged();
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
