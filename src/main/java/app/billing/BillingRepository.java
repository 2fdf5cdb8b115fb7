/*
 * Process-wide holder of the Room database, plus an in-memory map that caches isPurchased answers
 * per sku. The first getInstance call builds the database, and later calls return the same
 * instance whatever context is passed. Code that writes purchase rows must call clearCache, as
 * BillingManagerImpl does, or stale answers persist.
 */
package app.billing;

import android.content.Context;

import androidx.room.Room;

import com.fennotro.iaplibrary.BillingDatabase;

import java.util.HashMap;

import com.fennotro.iaplibrary.dao.ProductDao;
import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.entity.PurchaseRecord;

/**
 * This class helps for Room database operations
 */
public class BillingRepository {

    private BillingDatabase database;
    private static BillingRepository instance;
    /**
     * Maps a sku to its purchased flag. Both true and false answers are stored, so a missing row
     * is also remembered until the cache is cleared.
     */
    private HashMap<String, Boolean> cache = new HashMap<>();

    private BillingRepository(Context context) {
        // allowMainThreadQueries lets DAO calls run on whatever thread makes them, including the
        // main thread, without Room's check throwing.
        this.database = Room.databaseBuilder(context, BillingDatabase.class, "BillingDB")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized BillingRepository getInstance(Context context) {
        if (instance == null) {
            instance = new BillingRepository(context);
        }
        return instance;
    }

    public void clearCache() {
        cache.clear();
    }

    public PurchaseDao getPurchaseDao() {
        return database.purchaseDao();
    }

    public ProductDao getProductDao() {
        return database.productDao();
    }

    public boolean isPurchased(String skuId) {
        if (cache.containsKey(skuId)) {
            return cache.get(skuId);
        }
        PurchaseRecord purchaseRecord = database.purchaseDao().findBySku(skuId);
        if (purchaseRecord != null) {
            // A row in state 1 caches true, any other state caches false, and no row at all caches
            // false below.
            cache.put(skuId, purchaseRecord.getPurchaseState() == 1);
            return purchaseRecord.getPurchaseState() == 1;
        }
        cache.put(skuId, false);
        return false;
    }
}
