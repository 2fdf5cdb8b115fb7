/*
 * Tests the My Creation gallery tab. Image files with chosen modification times are written into
 * the "Caricature Cartoons Toon" folder under DCIM, the tab is opened from MainActivity, and
 * awaitGrid polls until the grid's adapter holds the expected count. The first test checks three
 * things: the text file is not listed, tapping a cell opens one of the saved paths, and tapping
 * its Delete word asks before deleting the file. The second checks that two files with equal times
 * are both listed.
 */
package app.avatar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.R;
import com.zalvato.caricatureCartoonsToon.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFragmentTest {

    /**
     * Writes a 40x60 PNG. The modification time is set only after the stream is closed, so the
     * write itself does not replace it.
     */
    private static File save(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** The scan runs on a background thread; waits for its result on the main thread. */
    private static RecyclerView awaitGrid(Fragment fragment, int count) throws Exception {
        // The grid is taken to be the first child of the fragment's root view.
        RecyclerView grid = (RecyclerView) ((ViewGroup) fragment.requireView()).getChildAt(0);
        // Polls up to 100 times with 20 ms sleeps, about 2 seconds. Each round idles the main
        // looper so the result posted by the scan can run, and the loop stops as soon as the count
        // matches.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the count was never reached within the polling limit.
        assertEquals(count, grid.getAdapter().getItemCount());
        return grid;
    }

    @Test
    public void listsSavedImagesOpensOneAndDeletesOneByItsWord() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Caricature Cartoons Toon");
        dir.mkdirs();
        File first = save(dir, "caricature_1.png", 1000000L);
        File second = save(dir, "caricature_2.jpg", 2000000L);
        // Not an image, so the expected count of 2 shows it is left out.
        save(dir, "notes.txt", 3000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_MyCreation).performClick();
        // Idling lets the fragment switch triggered by the click take effect before content_main
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        RecyclerView grid = awaitGrid(fragment, 2);

        grid.getChildAt(0).findViewById(R.id.ll_sticker).performClick();
        String opened = shadowOf(main).getNextStartedActivity().getStringExtra("path");
        Set<String> saved = new HashSet<>();
        saved.add(first.getPath());
        saved.add(second.getPath());
        // Either saved path is accepted, so the test does not depend on the order of the cells.
        assertEquals(true, saved.contains(opened));

        // a tap on the word "Delete" over the picture deletes and does not open the picture
        ViewGroup cell = (ViewGroup) grid.getChildAt(0);
        // The third child of the cell is the Delete word.
        View word = cell.getChildAt(2);
        // The word's center in the cell's coordinates, which dispatchTouchEvent on the cell
        // expects.
        float x = word.getLeft() + word.getWidth() / 2f, y = word.getTop() + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A raw down and up pair is sent to the cell instead of performClick, so the cell's own
        // touch routing decides whether the tap opens or deletes.
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // No activity may start from a tap on the word.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Confirms the deletion in the dialog the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The grid is rescanned and must drop to one item.
        awaitGrid(fragment, 1);
        assertFalse(new File(opened).exists());
    }

    /** Two pictures saved in the same millisecond are both listed. */
    @Test
    public void picturesWithTheSameTimeAreBothListed() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Caricature Cartoons Toon");
        dir.mkdirs();
        // Both files get the same time, 1,000,000 ms.
        save(dir, "caricature_1.png", 1000000L);
        save(dir, "caricature_2.png", 1000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_MyCreation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitGrid(main.getSupportFragmentManager().findFragmentById(R.id.content_main), 2);
    }
}
