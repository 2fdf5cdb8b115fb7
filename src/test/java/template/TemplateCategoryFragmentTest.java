/*
 * Checks the draft-character list end to end. Rows written straight into DatabaseHelper must
 * appear as thumbnails. A tap opens CharacterPosterActivity with the saved face stickers in place.
 * A long press opens a dialog whose delete removes the rows, the faces and the picture file. A
 * second test reaches the same list from the launcher with the seeded data, and checks that a real
 * press-and-hold only opens the dialog. Images load on other threads, so idle and thumbnails drain
 * the main looper between short sleeps; shot saves a laid-out view under target/.
 */
package template;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.sticker.StickerView;
import com.zalvato.caricatureCartoonsToon.R;
import com.zalvato.caricatureCartoonsToon.activity.CharacterPosterActivity;
import com.zalvato.caricatureCartoonsToon.activity.MainActivity;
import com.zalvato.caricatureCartoonsToon.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.sticker.BitmapSticker;
import app.sticker.StickerData;
import app.sticker.StickerInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateCategoryFragmentTest {

    /**
     * Uses the view's current size, so the view must already be laid out; a width or height of 0
     * makes createBitmap throw IllegalArgumentException.
     */
    private static void shot(View root, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide decodes the thumbnails off the main thread. */
    private static void thumbnails() throws InterruptedException {
        // Fifty rounds of 10 ms give background decodes about half a second; each idle delivers
        // results they have posted back to the main thread in the meantime.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void draftIsListedReopenedWithItsFacesAndDeleted() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DatabaseHelper db = DatabaseHelper.getInstance(host);
        int face = (int) db.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_1", "MALE", "0-3", "#E3A980", 657, 730));
        db.insertFaceSticker(new AvatarItem(face, "HAIR", "", "", "", "", "sbhair9", "sbhair9_back", "", "", "", "", "", 187f, 115f, 286, 240, 657, 730, "", 0f, false, false, 2, ""));
        // A real 54 by 54 magenta PNG gives the list a file to decode; its path goes into the
        // character row below, and deletion must remove it.
        File png = new File(host.getExternalFilesDir(null), "character_1.png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            Bitmap thumb = Bitmap.createBitmap(54, 54, Bitmap.Config.ARGB_8888);
            thumb.eraseColor(Color.MAGENTA);
            thumb.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The returned row id is the character id that the opening intent and getCharacterFaces
        // are checked against.
        int id = (int) db.insertCharacter(new StickerInfo(-1, png.getPath(), "IMAGE", "anime_3", 0, 0, 280, 320, 280, 320, false, 0, 0, "2"));
        db.insertCharacterFace(new StickerData(id, face, 30, 40, 120, 120, 0, 0, ""));
        // The second face at 130,150 with width 100 is the one whose position and size are checked
        // after reopening.
        db.insertCharacterFace(new StickerData(id, face, 130, 150, 100, 100, 0, 1, ""));

        TemplateCategoryFragment fragment = new TemplateCategoryFragment();
        // commitNow attaches the fragment synchronously, so its views and recyclerView exist on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        thumbnails();
        RecyclerView list = fragment.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // A non-null drawable shows that the thumbnail was decoded from the PNG, not just that a
        // row was bound.
        assertNotNull(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sticker)).getDrawable());
        shot(host.getWindow().getDecorView(), "draft_character");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(id, open.getIntExtra("CharacterId", 0));
        assertEquals("MY_DESIGN", open.getStringExtra("Character_Type"));
        CharacterPosterActivity poster = Robolectric.buildActivity(CharacterPosterActivity.class, open).setup().get();
        StickerView sv = poster.getStickerView();
        // Polls for up to 500 rounds of 10 ms while the stickers load, and stops as soon as both
        // are present.
        for (int i = 0; i < 500 && sv.getStickerCount() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(2, sv.getStickerCount());
        // Index 1 is the face inserted second, so the order in which the stickers are added
        // follows the insert order.
        BitmapSticker second = (BitmapSticker) sv.getStickerAt(1);
        assertEquals(130, second.getPosX(), 0.01);
        assertEquals(150, second.getPosY(), 0.01);
        assertEquals(100, second.getWidth(), 0.01);
        poster.findViewById(R.id.layHide).performClick();
        shot(poster.getWindow().getDecorView(), "draft_character_reopened");

        // The long press opens the options dialog; ShadowDialog.getLatestDialog returns it so its
        // delete button can be clicked.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        idle();
        assertEquals(host.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(db.getUnassignedImageCharacters().isEmpty());
        assertTrue(db.getCharacterFaces(id).isEmpty());
        assertFalse(png.exists());
        // With the only draft gone, the fragment must switch to its empty view.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
    }

    /** From the launcher the five seeded characters show their pictures; a long press offers the options only. */
    @Test
    public void seededCharactersShowTheirThumbnailsAndALongPressOnlyOffersTheOptions() throws Exception {
        // Granting both permissions lets the splash go straight on to MainActivity instead of
        // waiting on the permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.lay_Draft_Character).performClick();
        thumbnails();
        RecyclerView list = ((TemplateCategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main)).recyclerView;
        assertEquals(5, list.getAdapter().getItemCount());
        // Only the rows attached to the RecyclerView are checked, which may be fewer than the five
        // items in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.iv_sticker)).getDrawable());
        }
        shot(main.getWindow().getDecorView(), "draft_character_seeded");

        View cell = list.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // A hand-built press: the down event, then 700 ms of looper time so the long-press timeout
        // can fire, then the up event at the same point.
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No started activity means the long press did not also count as the tap that opens the
        // poster screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
