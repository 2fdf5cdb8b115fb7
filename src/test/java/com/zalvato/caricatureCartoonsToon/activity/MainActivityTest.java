package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.AvatarFragment;
import app.avatar2.CaricatureFragment;
import app.avatar2.DiscoverFragment;
import app.avatar2.GalleryFragment;
import app.avatar2.PremiumFragment;

import com.zalvato.caricatureCartoonsToon.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment open(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.lay_Avatar, R.id.lay_Discover, R.id.lay_MyCreation, R.id.lay_Premium, R.id.lay_Caricature};
        Class<?>[] fragments = {AvatarFragment.class, DiscoverFragment.class, GalleryFragment.class, PremiumFragment.class, CaricatureFragment.class};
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
        open(main, R.id.lay_Avatar);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CaricatureFragment);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(main.isFinishing());
    }
}
