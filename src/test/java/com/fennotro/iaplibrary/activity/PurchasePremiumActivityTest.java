/*
 * Drives the premium purchase screen under Robolectric with native graphics. TestBilling's state
 * is reset before and after every test, so each test starts unpaid. The open helper starts the
 * activity with the fromActivity extra set to "NoDialog". One test checks the three product rows
 * and their prices, then checks that a buy in the default billing state ends with a user_canceled
 * toast and no subscription, and that the close button finishes the screen. The other test
 * switches purchases to succeed and checks for a RESULT_OK finish and a recorded subscription.
 */
package com.fennotro.iaplibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.TestBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import app.billing.IdRes;
import app.billing.StringRes;
import app.wallpaper.MediaUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchasePremiumActivityTest {

    /**
     * Annotated as both Before and After, so a test that switches purchases on cannot carry that
     * state into the next test.
     */
    @Before
    @After
    public void unpaid() throws Exception {
        TestBilling.reset();
    }

    private PurchasePremiumActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasePremiumActivity.class).putExtra("fromActivity", "NoDialog");
        // setup() runs create, start and resume, so the views and prices are in place when the
        // activity is returned.
        return Robolectric.buildActivity(PurchasePremiumActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheThreeProductsAndABuyEndsUnpaid() throws Exception {
        PurchasePremiumActivity activity = open();
        for (int id : new int[]{IdRes.monthly_plan_lay, IdRes.annual_plan_lay, IdRes.purchase_template_layout}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("$2.99", ((TextView) activity.findViewById(IdRes.month_regular_amount_txt)).getText().toString());
        assertEquals("$19.99", ((TextView) activity.findViewById(IdRes.annual_regular_amount_txt)).getText().toString());
        assertEquals("$9.99", ((TextView) activity.findViewById(IdRes.txt_price_purchase_template)).getText().toString());
        // Writes target/purchase_premium.png for a visual check and asserts nothing about it.
        shot(activity);

        // In the reset billing state, a purchase flow ends as canceled: the screen shows the
        // user_canceled string as a toast, stays open and records no subscription.
        activity.findViewById(IdRes.monthly_plan_lay).performClick();
        assertEquals(activity.getString(StringRes.user_canceled), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(MediaUtils.hasSubscription(activity));

        activity.findViewById(IdRes.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompletedPurchaseReturnsOkToTheCaller() {
        // This is set before open(), so the billing state is already in place when the activity
        // starts.
        TestBilling.purchasesSucceed();
        PurchasePremiumActivity activity = open();
        activity.findViewById(IdRes.annual_plan_lay).performClick();
        assertTrue(activity.isFinishing());
        // The shadow reports the code the activity passed to setResult before finishing.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertTrue(MediaUtils.hasSubscription(activity));
    }

    /**
     * Measures and lays out the decor view at exactly 480x800, so a bitmap of that size holds the
     * whole screen at a known scale.
     */
    private static void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws and the test
        // fails.
        try (FileOutputStream out = new FileOutputStream("target/purchase_premium.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
