/*
 * Drives the avatar tab of MainActivity under Robolectric. Selecting faces toggles the bottom
 * panel and the delete action, and delete removes the row and its thumbnail file. New and edit
 * start the avatar library screens with the expected extras, and sharing at the size behind
 * lay_twitterLogo writes a 400 by 400 PNG and opens a chooser. The first two tests seed faces
 * before building the activity, so the grid loads them.
 */
package app.avatar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import app.face.FaceTemplate;

import com.zalvato.caricatureCartoonsToon.R;
import com.zalvato.caricatureCartoonsToon.activity.MainActivity;
import com.zalvato.caricatureCartoonsToon.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AvatarFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the app uses, so rows inserted here are exactly what the screens read.
     */
    private final DatabaseHelper db = DatabaseHelper.getInstance(app);

    /**
     * Template values are fixed; only the type and thumbnail vary between calls.
     */
    private long insertFace(String type, String thumb) {
        return db.insertFaceMaster(new FaceTemplate(type, thumb, "MALE", "0-3", "#E3A980", 657, 730));
    }

    private static View openAvatarTab(MainActivity main) {
        main.findViewById(R.id.lay_Avatar).performClick();
        // Idling the main looper lets the fragment transaction commit before its view is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main).requireView();
    }

    @Test
    public void freeFacesKeepNoDeleteAndAMyFaceIsDeletedWithItsFile() throws Exception {
        // The checks rely on insertion order: this free face is grid row 0 and the MY FACE row is
        // row 1.
        insertFace("FREE FACE", "face_thumb_1");
        File thumb = new File(app.getFilesDir(), "my_face.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            // One byte is enough for the file to exist, so its removal can be checked.
            out.write(1);
        }
        insertFace("MY FACE", thumb.getPath());
        View view = openAvatarTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView grid = view.findViewById(R.id.rvFace);

        grid.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.lay_BottomView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.lay_deleteAvatar).getVisibility());
        grid.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.lay_deleteAvatar).getVisibility());

        view.findViewById(R.id.lay_deleteAvatar).performClick();
        // Runs any work the delete posted before the database, file and adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getFreeAndMyFaces().size());
        assertFalse(thumb.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.lay_BottomView).getVisibility());
    }

    @Test
    public void newAndEditOpenTheirScreensAndTheGridReloadsOnReturn() {
        int faceId = (int) insertFace("FREE FACE", "face_thumb_1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View view = openAvatarTab(main);

        view.findViewById(R.id.lay_NewAvatar).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fennotro.avatarlibrary.activity.CameraActivity", camera.getComponent().getClassName());
        assertEquals("Avatar", camera.getStringExtra("fromActivity"));

        RecyclerView grid = view.findViewById(R.id.rvFace);
        grid.getChildAt(0).performClick();
        view.findViewById(R.id.lay_editAvatar).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fennotro.avatarlibrary.activity.EditAvatarActivity", edit.getComponent().getClassName());
        // Defaults of -1 and false make a missing extra fail these assertions.
        assertEquals(faceId, edit.getIntExtra("FaceId", -1));
        assertTrue(edit.getBooleanExtra("EditFace", false));

        // Added while the activity is running, so only a reload on resume can bring the count to
        // 2.
        insertFace("MY FACE", "");
        controller.pause().resume();
        // idleFor also runs work posted with a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rvFace)).getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAtTwitterSizeSavesTheSquareFaceAndOpensTheChooserWithIt() throws Exception {
        // Pre-granted, so checks of these two permissions pass during the run.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity starts with the exact intent the splash screen launched, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View view = openAvatarTab(main);
        ((RecyclerView) view.findViewById(R.id.rvFace)).getChildAt(0).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.lay_deleteAvatar).getVisibility());

        view.findViewById(R.id.lay_shareAvatar).performClick();
        view.findViewById(R.id.lay_twitterLogo).performClick();
        Intent chooser = null;
        // Polls up to 100 times at 50 ms, about five seconds, for a chooser started off the test
        // thread; if none appears, chooser stays null and the getAction check fails.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(main).getNextStartedActivity();
        }
        // FileProvider caches this sandbox's temp roots statically; later tests have their own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();

        // The share writes Temp/Avatar_Face.png under the app's external Pictures directory.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Temp/Avatar_Face.png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(400, png.getWidth());
        assertEquals(400, png.getHeight());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The path is the provider's external_files root name followed by the file's path under
        // the external files directory.
        assertEquals("/external_files/Pictures/Temp/Avatar_Face.png", uri.getPath());
        // The size panel is closed once a size has been chosen.
        assertEquals(View.GONE, view.findViewById(R.id.lay_BottomViewSize).getVisibility());
    }
}
