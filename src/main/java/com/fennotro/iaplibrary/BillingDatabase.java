package com.fennotro.iaplibrary;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fennotro.iaplibrary.dao.ProductDao;
import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.entity.ProductRecord;
import com.fennotro.iaplibrary.entity.PurchaseRecord;

/**
 * Room database of the products and the purchases the billing client reported.
 */
@Database(entities = {ProductRecord.class, PurchaseRecord.class}, version = 1, exportSchema = false)
public abstract class BillingDatabase extends RoomDatabase {

    public abstract PurchaseDao purchaseDao();

    public abstract ProductDao productDao();
}
