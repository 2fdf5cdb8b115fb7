/*
 * Checks that ImageFileUtils.saveImage writes the given bytes into a Characters folder under the
 * app's external Pictures folder and returns the file's absolute path, and that it returns an
 * empty string when the file cannot be written.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageFileUtilsTest {

    @Test
    public void savedDownloadLandsInCharactersAndAFailedSaveGivesEmptyPath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Three thousand zero bytes, read back through readStream, so they are also the bytes
        // expected when the saved file is read.
        byte[] bytes = ImageFileUtils.readStream(new ByteArrayInputStream(new byte[3000]));
        File expected = new File(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Characters"), "7a_.png");

        assertEquals(expected.getAbsolutePath(), ImageFileUtils.saveImage(activity, bytes, "7a_.png"));
        try (FileInputStream in = new FileInputStream(expected)) {
            assertArrayEquals(bytes, ImageFileUtils.readStream(in));
        }

        // A folder created under the target name means the file cannot be opened for writing, so
        // the save must fail.
        new File(expected.getParentFile(), "taken.png").mkdirs();
        assertEquals("", ImageFileUtils.saveImage(activity, bytes, "taken.png"));
    }
}
