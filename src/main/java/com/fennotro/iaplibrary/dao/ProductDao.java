/*
 * Room access to the products table keyed by SKU: single-row lookups return null for an absent
 * SKU, and insert overwrites any row with the same SKU.
 */
package com.fennotro.iaplibrary.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fennotro.iaplibrary.entity.ProductRecord;

@Dao
public interface ProductDao {

    @Query("SELECT skuType FROM products WHERE sku = :sku")
    String getSkuType(String sku);

    @Query("SELECT * FROM products WHERE sku = :sku")
    ProductRecord findBySku(String sku);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductRecord productRecord);
}
