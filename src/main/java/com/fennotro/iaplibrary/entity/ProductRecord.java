/*
 * Room entity for one product, built from a SkuDetails by keeping its SKU and raw JSON. skuType
 * and price stay null until prepare() extracts them from that JSON.
 */
package com.fennotro.iaplibrary.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the billing client describes it; prepare() fills the columns read from its JSON.
 */
@Entity(tableName = "products")
public class ProductRecord {
    @PrimaryKey
    @NonNull
    public String sku = "";
    public String skuType;
    public String price;
    public String json;

    public ProductRecord() {
    }

    @Ignore
    public ProductRecord(SkuDetails skuDetails) {
        this.sku = skuDetails.getSku();
        this.json = skuDetails.getOriginalJson();
    }

    /**
     * A missing key yields an empty string; unparsable JSON is logged and leaves both fields
     * unchanged.
     */
    public void prepare() {
        try {
            JSONObject object = new JSONObject(json);
            skuType = object.optString("type");
            price = object.optString("price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPrice() {
        return price;
    }
}
