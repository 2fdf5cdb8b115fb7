/*
 * Drives the character poster screen end to end under Robolectric with native graphics. face()
 * seeds the shared database with face templates, and the other helpers click adapter rows,
 * dispatch raw touches and save screenshots. The single test builds a new character from two
 * seeded faces, edits them on the sticker canvas and saves it. The saved record is then read back
 * through the same DatabaseHelper singleton, so the assertions check what the screen wrote rather
 * than what its views show.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.sticker.StickerView;
import com.zalvato.caricatureCartoonsToon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;

import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.sticker.BitmapSticker;
import app.sticker.StickerData;
import app.sticker.StickerInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharacterPosterActivityTest {

    /**
     * Inserts one face template and returns its row id, then attaches a face-shape sticker and a
     * hair sticker to it; the skin color given is stored on both the template and the face-shape
     * sticker.
     */
    static int face(String thumb, String color) {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        int id = (int) db.insertFaceMaster(new FaceTemplate("FREE FACE", thumb, "MALE", "0-3", color, 657, 730));
        db.insertFaceSticker(new AvatarItem(id, "FACE_SHAPE", "sbface1", "sbfaceline1", "", "", "", "", "", "", "", "", "", 176f, 135f, 298, 354, 657, 730, color, 0f, false, false, 0, ""));
        db.insertFaceSticker(new AvatarItem(id, "HAIR", "", "", "", "", "sbhair9", "sbhair9_back", "", "", "", "", "", 187f, 115f, 286, 240, 657, 730, "", 0f, false, false, 2, ""));
        return id;
    }

    static void click(RecyclerView rv, int position) {
        // Idling first lets the RecyclerView finish pending layout so a holder exists at that
        // position; idling afterwards runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event whose down time equals its event time; it is recycled once
        // dispatched, since obtain() takes it from a shared pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void shot(CharacterPosterActivity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // Draws the whole window at its current size into an ARGB bitmap and writes it as a PNG
        // under target/, a directory that must already exist for the stream to open.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void newCharacterWithTwoFacesIsSavedWithItsFacesAndImage() throws Exception {
        // The two faces get different skin colors, so the body color later shows which one is
        // current.
        int f1 = face("face_thumb_1", "#E3A980");
        int f2 = face("face_thumb_5", "#985A2F");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharacterPosterActivity.class)
                .putExtra("CharacterId", -1).putExtra("Character_Type", "SCRATCH");
        CharacterPosterActivity a = Robolectric.buildActivity(CharacterPosterActivity.class, intent).setup().get();
        RecyclerView strip = a.findViewById(R.id.mRecycleViewFace);
        // CharacterImageAdapter gives the character strip its view type as id, so it is found by place
        click((RecyclerView) ((ViewGroup) strip.getParent()).getChildAt(0), 1);
        // Switches the lower strip to faces; the three clicks then add the face at position 1,
        // then 0, then 1 again, leaving three faces on the canvas.
        a.findViewById(R.id.lay_Face).performClick();
        click(strip, 1);
        click(strip, 0);
        click(strip, 1);
        StickerView sv = a.getStickerView();
        // The third sticker is the face added last, so its position is where its delete icon is
        // touched.
        BitmapSticker second = (BitmapSticker) sv.getStickerAt(1), third = (BitmapSticker) sv.getStickerAt(2);
        float x = second.getPosX(), y = second.getPosY();
        // The canvas is drawn once into a throwaway bitmap of the view's size before any touch is
        // dispatched.
        sv.draw(new Canvas(Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(sv, MotionEvent.ACTION_DOWN, third.getPosX(), third.getPosY());   // delete icon of the current face
        touch(sv, MotionEvent.ACTION_UP, third.getPosX(), third.getPosY());
        // Drags from (x+60, y+60) to (x+40, y+70), a move of -20 in x and +10 in y; the saved face
        // position is checked against exactly that offset below.
        touch(sv, MotionEvent.ACTION_DOWN, x + 60, y + 60);
        touch(sv, MotionEvent.ACTION_MOVE, x + 40, y + 70);
        touch(sv, MotionEvent.ACTION_UP, x + 40, y + 70);
        Bitmap body = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.body_backImage)).getDrawable()).getBitmap();
        // The body image is filled with the skin color of the second inserted face, read at pixel
        // (1, 1).
        assertEquals(Color.parseColor("#985A2F"), body.getPixel(1, 1));
        a.findViewById(R.id.layHide).performClick();
        shot(a, "character_poster");

        a.findViewById(R.id.laySave).performClick();
        assertEquals(a.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());
        DatabaseHelper db = DatabaseHelper.getInstance(a);
        ArrayList<StickerInfo> saved = db.getUnassignedImageCharacters();
        assertEquals(1, saved.size());
        StickerInfo c = saved.get(0);
        // anime_2 is the path stored for the character picked at position 1 of the character
        // strip.
        assertEquals("anime_2", c.getCHARACTER_PATH());
        // The saved width must match the body bitmap's width, and the icon path must name a file
        // that decodes as an image.
        assertEquals(body.getWidth(), c.getWidth());
        assertNotNull(BitmapFactory.decodeFile(c.getIconPath()));
        // Faces are fetched by the character's order value; the list order is not relied on, so
        // the face with id f1 is picked out by id.
        ArrayList<StickerData> faces = db.getCharacterFaces(c.getOrder());
        assertEquals("the deleted face is not saved", 2, faces.size());
        StickerData moved = faces.get(0).getFaceId() == f1 ? faces.get(0) : faces.get(1);
        assertEquals(f1, moved.getFaceId());
        // Expected position is the starting position plus the drag offset, within half a pixel.
        assertEquals(x - 20, moved.getX(), 0.5);
        assertEquals(y + 10, moved.getY(), 0.5);
    }
}
