/*
 * Exercises the main screen under Robolectric: tab switching into the content_main container, the
 * Discover entry into the poster screen, back handling with its exit dialog, banner and app-open
 * ads, and the premium purchase flow against TestBilling. open() is the shared path: click a tab,
 * run the main looper so the fragment transaction commits, then read back whichever fragment fills
 * the container. The app-open test reuses ShareActivityTest.open() to show how a share suppresses
 * exactly one ad.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.AvatarFragment;
import app.avatar2.CaricatureFragment;
import app.avatar2.DiscoverFragment;
import app.avatar2.GalleryFragment;
import app.avatar2.PremiumFragment;
import app.bitmap.BitmapUtils;
import app.template.ui.MyDesignFragment;
import app.wallpaper.MediaUtils;

import com.android.billingclient.api.TestBilling;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvato.caricatureCartoonsToon.CaricatureCartoonsToon;

import com.zalvato.caricatureCartoonsToon.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import template.TemplateCategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void unpaid() throws Exception {
        // Runs before each test so a purchase made by an earlier test cannot carry over into the
        // premium and ad checks.
        TestBilling.reset();
    }

    private static Fragment open(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // Without idling, the transaction posted by the click has not run yet and the container
        // still holds the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tabs and fragments are parallel arrays, so entry i of one must match entry i of the
        // other; each fragment is also expected to be tagged with its class name.
        int[] tabs = {R.id.lay_Avatar, R.id.lay_Discover, R.id.lay_MyCreation, R.id.lay_Draft_Character,
                R.id.lay_Draft_Caricature, R.id.lay_Premium, R.id.lay_Caricature};
        Class<?>[] fragments = {AvatarFragment.class, DiscoverFragment.class, GalleryFragment.class, TemplateCategoryFragment.class,
                MyDesignFragment.class, PremiumFragment.class, CaricatureFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Fragment shown = open(main, tabs[i]);
            assertEquals(fragments[i], shown.getClass());
            assertEquals(fragments[i].getName(), shown.getTag());
        }
    }

    @Test
    public void discoverTapStartsANewCharacter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter gives its RecyclerView the id of each view type it creates, so the list is taken as the root.
        RecyclerView list = (RecyclerView) open(main, R.id.lay_Discover).requireView();
        // Five entries are expected; tapping the first entry's image starts a blank character with
        // the same -1 id and SCRATCH type that CharacterPosterActivityTest launches with.
        assertEquals(5, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ivImage).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zalvato.caricatureCartoonsToon.activity.CharacterPosterActivity", started.getComponent().getClassName());
        assertEquals(-1, started.getIntExtra("CharacterId", 0));
        assertEquals("SCRATCH", started.getStringExtra("Character_Type"));
    }

    @Test
    public void backAsksBeforeLeavingOnlyOnTheDefaultTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From a non-default tab, back returns to CaricatureFragment instead of closing; only the
        // second back, now on that tab, shows the exit dialog.
        open(main, R.id.lay_Avatar);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CaricatureFragment);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The dialog must already hold a native ad view in adlayout and have hidden its loading
        // text.
        assertTrue(((ViewGroup) exit.findViewById(R.id.adlayout)).getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, exit.findViewById(R.id.txt_AdLoading).getVisibility());
        exit.findViewById(R.id.yes).performClick();
        // The clock is advanced 250 ms so that work the yes click scheduled within that time runs
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMainScreenShowsALoadedBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = main.findViewById(R.id.adContainerView);
        // After idling, the banner container is visible and its AdView holds exactly one child
        // view.
        assertEquals(View.VISIBLE, container.getVisibility());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void theAppOpenAdShowsOnReturnButNotOnTheReturnFromAShare() throws Exception {
        CaricatureCartoonsToon app = (CaricatureCartoonsToon) RuntimeEnvironment.getApplication();
        // Starts false; the share click later sets it to true (ShareActivityTest checks this), and
        // that is the state in which the next onStart shows no ad.
        BitmapUtils.enabled = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // ProcessLifecycleOwner's ON_START (SplashActivityTest checks that it reaches onStart); the first one loads the ad.
        app.onStart();
        // A stop and start of the activity makes the next app onStart a return to the app, which
        // shows the loaded ad and dismisses it, as the two log lines record.
        main.pause().stop().start().resume();
        // Logs are cleared before each phase so only messages from that phase count.
        ShadowLog.clear();
        app.onStart();
        assertTrue(logged("onAdShowedFullScreenContent."));
        assertTrue(logged("onAdDismissedFullScreenContent."));

        ShareActivityTest.open().findViewById(R.id.share).performClick();
        ShadowLog.clear();
        app.onStart();
        assertFalse(logged("onAdShowedFullScreenContent."));
        // After another real stop and start the ad shows again, so a share skips only a single
        // app-open ad.
        main.pause().stop().start().resume();
        app.onStart();
        assertTrue(logged("onAdShowedFullScreenContent."));
    }

    private static boolean logged(String message) {
        // Matches whole messages logged under the AppOpenAdManager tag; a partial match does not
        // count.
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void thePremiumTabOffersTheThreeProductsAndABuyEndsUnpaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View premium = open(main, R.id.lay_Premium).requireView();
        // All three purchase options must be visible to a user without a purchase.
        for (int id : new int[]{R.id.monthly_plan_lay, R.id.annual_plan_lay, R.id.purchase_template_layout}) {
            assertEquals(View.VISIBLE, premium.findViewById(id).getVisibility());
        }
        premium.findViewById(R.id.monthly_plan_lay).performClick();
        // TestBilling, as reset, answers the purchase with a user cancel, so the toast reports it
        // and no subscription is recorded.
        assertEquals(main.getString(R.string.user_canceled), ShadowToast.getTextOfLatestToast());
        assertFalse(MediaUtils.hasSubscription(main));
    }
}
