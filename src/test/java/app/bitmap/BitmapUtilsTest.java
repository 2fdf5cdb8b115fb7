/*
 * Checks that decodeScaledBitmap both limits size and applies EXIF rotation. An 800x400 JPEG
 * tagged rotate-90 is decoded with a limit of 300. Scaling the long side to 300 gives 300x150, and
 * turning it upright swaps this to 150x300.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aLargeSidewaysPhotoComesBackWithinMaxAndUpright() throws Exception {
        File file = tmp.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // Only the EXIF tag says rotate; the stored pixels stay 800 wide and 400 high.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // 300 is the limit for the longer side of the result.
        Bitmap b = BitmapUtils.decodeScaledBitmap(file.getPath(), 300);
        assertEquals(150, b.getWidth());
        assertEquals(300, b.getHeight());
    }
}
