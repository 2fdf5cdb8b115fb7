package com.fennotro.iaplibrary.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fennotro.iaplibrary.entity.PurchaseRecord;

import java.util.List;

@Dao
public interface PurchaseDao {

    @Query("SELECT * FROM purchases")
    List<PurchaseRecord> getAll();

    @Query("UPDATE purchases SET acknowledged = :acknowledged WHERE purchaseToken = :purchaseToken")
    void setAcknowledged(String purchaseToken, boolean acknowledged);

    @Query("SELECT * FROM purchases WHERE purchaseToken = :purchaseToken")
    PurchaseRecord findByToken(String purchaseToken);

    @Query("SELECT * FROM purchases WHERE sku = :sku")
    PurchaseRecord findBySku(String sku);

    /** A purchase is reported again on every query, so the stored row is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PurchaseRecord purchaseRecord);

    /** Drops the purchases of this type the billing client no longer reports. */
    @Query("DELETE FROM purchases WHERE skuType = :skuType AND sku NOT IN (:skus)")
    void deleteExcept(String[] skus, String skuType);

    @Query("DELETE FROM purchases WHERE skuType = :skuType")
    void deleteByType(String skuType);
}
