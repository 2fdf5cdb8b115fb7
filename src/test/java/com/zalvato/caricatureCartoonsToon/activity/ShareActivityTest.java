/*
 * Checks the share screen. open() writes a small PNG to external storage and starts ShareActivity
 * on its path. The tests then follow each button to the Intent it starts, read from the shadow's
 * queue of started activities. MainActivityTest reuses open(), and the last test ties this screen
 * to the interstitial that MainActivity keeps in a companion-level holder.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.bitmap.BitmapUtils;
import billing.InterstitialAdHolder;
import app.core.FeedbackResources;

import com.zalvato.caricatureCartoonsToon.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    static ShareActivity open() throws Exception {
        // A blank 30 by 30 PNG is enough, since only the file path travels in the Intent's path
        // extra.
        File image = new File(android.os.Environment.getExternalStorageDirectory(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("path", image.getPath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void shareOpensTheChooserWithTheImageAndSkipsTheNextAppOpenAd() throws Exception {
        ShareActivity share = open();
        // Cleared after setup so the assertion below shows that the share click itself sets the
        // flag to true.
        BitmapUtils.enabled = false;
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent's stream Uri
        // must point at the written file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("shared.png"));
        assertTrue(BitmapUtils.enabled);
        SplashActivityTest.screenshot(share, "target/shell-share.png");
    }

    @Test
    public void ratingsLeadToMailOrStoreAndTheOtherButtonsToTheirScreens() throws Exception {
        ShareActivity share = open();
        share.findViewById(R.id.bad).performClick();
        // The bad rating swaps in the first help text and makes rateClick open a mail chooser
        // addressed to admin_email; the excellent rating sends rateClick to the store page
        // instead.
        assertEquals(FeedbackResources.helpTexts[0], ((TextView) share.findViewById(R.id.information1)).getText().toString());
        share.findViewById(R.id.rateClick).performClick();
        Intent mail = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(share.getString(R.string.admin_email), mail.getData().getSchemeSpecificPart());
        assertEquals("Caricature Cartoons Toon 3.1.1", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        share.findViewById(R.id.excellent).performClick();
        share.findViewById(R.id.rateClick).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + share.getPackageName(),
                shadowOf(share).getNextStartedActivity().getDataString());

        share.findViewById(R.id.more_apps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=" + share.getString(R.string.moreApp),
                shadowOf(share).getNextStartedActivity().getDataString());

        share.findViewById(R.id.fabDone).performClick();
        Intent done = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), done.getComponent().getClassName());
        // Flags are compared exactly, so any flag added beside FLAG_ACTIVITY_CLEAR_TOP fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, done.getFlags());
    }

    @Test
    public void theShareScreenShowsTheInterstitialTheMainScreenHasReady() throws Exception {
        // Setting up MainActivity fills the shared holder, whose private interstitialAd field is
        // read by reflection, so renaming that field breaks this test.
        Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialAdHolder holder = MainActivity.Companion.getInterstitialAd();
        Field held = InterstitialAdHolder.class.getDeclaredField("interstitialAd");
        held.setAccessible(true);
        Object ready = held.get(holder);
        assertNotNull(ready);
        // Opening the share screen alone, with no click, is what shows the held ad.
        open();
        // Shown and dismissed, so the holder loaded the next one.
        assertNotSame(ready, held.get(holder));
    }
}
