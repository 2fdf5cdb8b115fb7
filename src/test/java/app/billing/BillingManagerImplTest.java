/*
 * Tests BillingManagerImpl against TestBilling, whose static state is reset before and after each
 * test and can be set to let purchases succeed or to report an owned product. build creates the
 * manager on a fresh Activity with one in-app product and two subscriptions, whose ids are read
 * from string resources, and stores the callback results in fields. The tests then read the stored
 * product types and purchases from BillingRepository and the paid and ad state from MediaUtils and
 * AdPolicy.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.billingclient.api.TestBilling;
import com.fennotro.iaplibrary.entity.PurchaseRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;

import app.core.AdPolicy;
import app.wallpaper.MediaUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingManagerImplTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final String monthly = app.getString(StringRes.monthly_subs);
    private final String yearly = app.getString(StringRes.yearly_subs);
    private final String oneTime = app.getString(StringRes.onetime_sku);
    private Activity activity;
    private BillingManagerImpl billing;
    /**
     * Set by onPurchaseAcknowledged. It stays null if that callback never runs.
     */
    private PurchaseRecord acknowledged;
    /**
     * Set by onPurchaseError. It stays null if no error is reported.
     */
    private String error;

    @Before
    public void start() throws Exception {
        // Clears settings such as owned products so they do not carry over between tests.
        TestBilling.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        TestBilling.reset();
    }

    /**
     * The in-app list and the subscription list decide the type stored for each product, "inapp"
     * or "subs".
     */
    private void build() {
        billing = BillingManagerImpl.builder(activity)
                .setInAppSkus(Collections.singletonList(oneTime))
                .setSubsSkus(Arrays.asList(monthly, yearly))
                .build();
        billing.setCallback(new BillingManager.Callback() {
            public void onPurchaseAcknowledged(PurchaseRecord purchaseRecord) {
                acknowledged = purchaseRecord;
            }

            public void onPurchaseError(String errorMessage) {
                error = errorMessage;
            }
        });
    }

    @Test
    public void unpaidStartStoresTheProductsOwnsNothingAndABuyEndsUnpaid() {
        build();
        BillingRepository repository = BillingRepository.getInstance(app);
        // The product table is filled by build alone, before any purchase.
        assertEquals("subs", repository.getProductDao().getSkuType(monthly));
        assertEquals("subs", repository.getProductDao().getSkuType(yearly));
        assertEquals("inapp", repository.getProductDao().getSkuType(oneTime));
        assertTrue(billing.getPurchases().isEmpty());

        // Purchases are not set to succeed in this test, so the buy ends with the user_canceled
        // message and nothing paid.
        billing.purchase(monthly, "subs");
        assertEquals(app.getString(StringRes.user_canceled), error);
        assertFalse(MediaUtils.hasSubscription(app));
        assertFalse(AdPolicy.isAdFree(app));
        assertTrue(AdPolicy.isAdAllowed(app));
    }

    @Test
    public void aCompletedPurchaseIsStoredAcknowledgedAndLiftsTheAdGates() {
        // Must be set before build so the purchase started below completes.
        TestBilling.purchasesSucceed();
        build();
        billing.purchase(yearly, "subs");
        assertNotNull(acknowledged);
        assertTrue(acknowledged.isAcknowledged());
        assertTrue(billing.isPurchased(yearly));
        assertTrue(AdPolicy.isAdFree(activity));
        assertTrue(AdPolicy.isAdsDisabled(activity));
        assertTrue(AdPolicy.isExcluded(activity));
        assertFalse(AdPolicy.isAdAllowed(activity));
    }

    @Test
    public void anOwnedPurchaseReadsPaidUntilTheStoreNoLongerReportsIt() throws Exception {
        // Owned before build, so the startup query of the store finds it and stores it
        // acknowledged.
        TestBilling.own(oneTime, "inapp");
        build();
        assertTrue(MediaUtils.hasSubscription(app));
        assertTrue(BillingRepository.getInstance(app).getPurchaseDao().findBySku(oneTime).isAcknowledged());

        // After the reset the store no longer reports the product, and a new in-app query clears
        // the paid state.
        TestBilling.reset();
        billing.queryPurchases("inapp");
        assertFalse(billing.isPurchased(oneTime));
    }

    @Test
    public void purchasesStayReadableAfterTheStartingContextIsCollected() {
        TestBilling.own(monthly, "subs");
        // The repository is created from the application first, so it is not bound to the
        // short-lived wrapper.
        BillingRepository.getInstance(app);
        // The builder argument is the only strong reference to the wrapper, so the weak reference
        // can be cleared once build returns.
        WeakReference<Context> starter = new WeakReference<>(new ContextWrapper(app));
        billing = BillingManagerImpl.builder(starter.get()).setSubsSkus(Collections.singletonList(monthly)).build();
        // Up to 20 collections, stopping once the wrapper is gone. The test goes on even if it
        // never is.
        for (int i = 0; i < 20 && starter.get() != null; i++) {
            Runtime.getRuntime().gc();
        }
        assertTrue(billing.isPurchased(monthly));
    }
}
