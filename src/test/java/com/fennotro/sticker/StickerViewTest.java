/*
 * Exercises StickerView's touch handling, drawing and layer order under Robolectric with native
 * graphics. setUp builds a 400x400 view with icons and border shown. It then adds a red sticker a
 * at (50,50) and a blue sticker b at (250,250), each 100x100 and unrotated. The helpers build
 * single-colour 10x10 bitmap stickers, send one- or two-pointer motion events through
 * dispatchTouchEvent, and render the view into a 400x400 bitmap. The tests cover tap selection and
 * dragging, the flip, delete and resize corner icons, reordering by index, and pinch scaling.
 */
package com.fennotro.sticker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvato.caricatureCartoonsToon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.BitmapSticker;
import app.sticker.StickerData;
import app.sticker.TextStickerItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    private StickerView view;
    private BitmapSticker a, b;

    /**
     * The 10x10 bitmap is filled with one colour, so any drawn pixel inside the sticker can be
     * checked against that colour.
     */
    private BitmapSticker sticker(int color) {
        BitmapSticker s = new BitmapSticker(RuntimeEnvironment.getApplication(), new StickerData());
        Bitmap bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        s.setBitmap(bmp);
        return s;
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the meta state is 0; each event is recycled
        // after dispatch.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private Bitmap draw() {
        Bitmap out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showIcons, "true").addAttribute(R.attr.showBorder, "true").build());
        // Measuring and laying out first gives the view its 400x400 bounds before any sticker is
        // placed or touched.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        a = sticker(Color.RED);
        b = sticker(Color.BLUE);
        view.addStickerWhenReady(a, new PointF(50, 50), 100, 100, 0);
        // b is added last, so each test starts with b on top and b as the current sticker.
        view.addStickerWhenReady(b, new PointF(250, 250), 100, 100, 0);
    }

    @Test
    public void tapSelectsAndDragMovesTheStickerUnderTheFinger() {
        assertSame(b, view.getCurrentSticker());
        // (100,100) lies inside a's box (50 to 150) and outside b's (250 to 350). The touch
        // therefore picks a, makes it current and moves it to index 1, the top of the two.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        assertSame(a, view.getCurrentSticker());
        assertSame("brought to front", a, view.getStickerAt(1));
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        touch(MotionEvent.ACTION_UP, 130, 120);
        // The drag from (100,100) to (130,120) is 30 by 20, so a's position goes from (50,50) to
        // (80,70) while b stays at 250.
        assertEquals(80, a.getPosX(), 0.01);
        assertEquals(70, a.getPosY(), 0.01);
        assertEquals(250, b.getPosX(), 0.01);
    }

    @Test
    public void flipIconFlipsOnRelease() {
        // Each icon test draws the view once before touching a corner icon.
        draw();
        touch(MotionEvent.ACTION_DOWN, 350, 250);   // top-right corner of b
        assertFalse(b.isFlippedHorizontally());
        // The flip only takes effect on ACTION_UP; the down event alone leaves b unflipped.
        touch(MotionEvent.ACTION_UP, 350, 250);
        assertTrue(b.isFlippedHorizontally());
    }

    @Test
    public void deleteIconHidesTheStickerFromDrawingAndSelection() {
        Bitmap before = draw();
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/sticker-view.png")) {
            before.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException ignored) {
        }
        // (300,300) is inside b, so before the delete it shows b's blue.
        assertEquals(Color.BLUE, before.getPixel(300, 300));
        touch(MotionEvent.ACTION_DOWN, 250, 250);   // top-left corner of b
        touch(MotionEvent.ACTION_UP, 250, 250);
        assertFalse(b.isVisible());
        // Deleting the current sticker leaves no sticker selected.
        assertNull(view.getCurrentSticker());
        // After the delete, the same pixel is fully transparent (0), while a's area at (100,100)
        // still draws red.
        assertEquals(0, draw().getPixel(300, 300));
        assertEquals(Color.RED, draw().getPixel(100, 100));
    }

    @Test
    public void resizeIconProjectsTheDragOntoARotatedTextSticker() {
        TextStickerItem t = new TextStickerItem("Hi", Typeface.DEFAULT, Color.BLACK);
        // A 100x100 text sticker at (250,50), turned by 90 degrees.
        view.addStickerWhenReady(t, new PointF(250, 50), 100, 100, 90);
        draw();
        touch(MotionEvent.ACTION_DOWN, 250, 150);   // bottom-right corner, turned by 90 degrees
        touch(MotionEvent.ACTION_MOVE, 280, 190);
        touch(MotionEvent.ACTION_UP, 280, 190);
        // a (30, 40) drag is 40 along the sticker's width and -30 along its height
        assertEquals(140, t.getWidth(), 1);
        assertEquals(70, t.getHeight(), 1);
    }

    @Test
    public void moveStickerReordersAndIgnoresAnIndexPastTheEnd() {
        BitmapSticker c = sticker(Color.GREEN);
        // c is added third, so the order is a, b, c at indices 0 to 2.
        view.addStickerWhenReady(c, new PointF(0, 0), 10, 10, 0);
        // Index 3 is past the last index (2), so nothing moves and a stays at 0.
        view.moveSticker(3, 0);
        assertSame(a, view.getStickerAt(0));
        // Moving index 0 to 2 takes a out and puts it last, shifting b and c down one place.
        view.moveSticker(0, 2);
        assertSame(b, view.getStickerAt(0));
        assertSame(c, view.getStickerAt(1));
        assertSame(a, view.getStickerAt(2));
    }

    /**
     * Builds one event with two pointers, ids 0 and 1, at the given x positions and both at y 300.
     */
    private void pinch(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? x0 : x1;
            at[i].y = 300;
        }
        long t = SystemClock.uptimeMillis();
        // Pointer count is 2; meta and button state are 0, the x and y precision are 1, and the
        // device id, edge flags, source and flags are 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void pinchScalesTheStickerAboutItsMiddle() {
        // The first finger lands inside b at (280,300) and selects it.
        touch(MotionEvent.ACTION_DOWN, 280, 300);
        // Pointer index 1 is packed into the action's index bits, so this is the second finger
        // going down at 320, 40 pixels from the first.
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 280, 320);
        // Moving to 260 and 340 doubles the finger spacing from 40 to 80, so b's width goes from
        // 100 to 200. The angle stays 0 because both fingers stay on y 300.
        pinch(MotionEvent.ACTION_MOVE, 260, 340);
        assertEquals(200, b.getWidth(), 0.01);
        // Scaling keeps b's middle at x 300 (250 + 50), so the 200-wide sticker now starts at 300
        // - 100 = 200.
        assertEquals(200, b.getPosX(), 0.01);
        assertEquals(0, b.getAngle(), 0.01);
    }
}
