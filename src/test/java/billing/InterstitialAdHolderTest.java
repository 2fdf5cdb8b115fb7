/*
 * Checks the interstitial ad holder for an unpaid and a paying user. TestBilling is reset before
 * and after each test, so owned purchases and the billing singletons do not pass from one test to
 * the next.
 */
package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.TestBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.StringRes;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHolderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private boolean disconnected;

    /**
     * Running on both sides also leaves a clean state for test classes that run later.
     */
    @Before
    @After
    public void unpaid() throws Exception {
        TestBilling.reset();
    }

    private InterstitialAdHolder holder() {
        // The callback passed to the builder sets the disconnected flag when it is called.
        return InterstitialAdBuilder.create(activity, () -> disconnected = true).build();
    }

    @Test
    public void anUnpaidUserGetsAnAdThatIsShownAndReplaced() {
        InterstitialAdHolder holder = holder();
        // refresh before connect calls the callback and leaves no ad ready.
        holder.refresh();
        assertTrue(disconnected);
        assertFalse(holder.isReady());

        holder.connect();
        holder.refresh();
        assertTrue(holder.isReady());
        // The holder is still ready after show, so a new ad is in place once the first one is
        // shown.
        holder.show();
        assertTrue(holder.isReady());
    }

    @Test
    public void aPayingUserGetsNoAd() {
        // The monthly subscription is owned before the holder is built. Even after connect,
        // refresh and load, no ad becomes ready.
        TestBilling.own(activity.getString(StringRes.monthly_subs), "subs");
        InterstitialAdHolder holder = holder();
        holder.connect();
        holder.refresh();
        holder.load();
        assertFalse(holder.isReady());
    }
}
