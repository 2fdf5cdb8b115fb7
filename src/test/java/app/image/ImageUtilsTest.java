/*
 * Checks ImageUtils.saveFaceImage. With an empty path it writes a new face_ file into a Face
 * folder and returns its path. With that path given it overwrites the same file and returns the
 * path again, without adding a file.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    private static Bitmap filled(int color) {
        // A solid 4x4 bitmap, so any pixel shows which save reached the file.
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static Bitmap decode(String path) throws Exception {
        // Decodes the bytes read from disk, so the check sees what was actually written.
        byte[] b = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    @Test
    public void saveFaceImageCreatesANewFaceThenOverwritesTheGivenPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty path asks for a new file.
        String path = ImageUtils.saveFaceImage(app, filled(Color.RED), "");
        File file = new File(path);
        assertEquals("Face", file.getParentFile().getName());
        assertTrue(file.getName().startsWith("face_"));
        assertEquals(Color.RED, decode(path).getPixel(1, 1));

        assertEquals(path, ImageUtils.saveFaceImage(app, filled(Color.BLUE), path));
        assertEquals(Color.BLUE, decode(path).getPixel(1, 1));
        // Still one file in the folder, so the second save did not add one.
        assertEquals(1, file.getParentFile().list().length);
        // The second recorded broadcast must be a media scanner scan request.
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                shadowOf(app).getBroadcastIntents().get(1).getAction());
    }
}
