package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void sharingASavedImageOpensAChooserWithItsProviderUriAndTheStoreLink() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file sits in the Temp folder of the app's external Pictures directory. It can be
        // empty because only its path is shared.
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Temp");
        dir.mkdirs();
        File image = new File(dir, "Avatar_Face.png");
        image.createNewFile();

        ShareHelper.Companion.getInstance().shareImage(activity, image.getPath());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the provider authority instead of a file path.
        assertEquals("com.zalvato.caricatureCartoonsToon.provider", uri.getAuthority());
        // The URI path keeps the folder and file name, so it ends with Temp/Avatar_Face.png.
        assertTrue(uri.getPath().endsWith("Temp/Avatar_Face.png"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.zalvato.caricatureCartoonsToon"));
    }
}
