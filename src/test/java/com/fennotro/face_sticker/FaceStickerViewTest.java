/*
 * Drives a StickerView with synthetic touch events to check that the current sticker can be
 * dragged and that its icons flip and delete it. Stickers are added through addCurrent, which also
 * draws the view, and the view is drawn again after the drag before any icon is tapped. A dynamic
 * proxy acts as the listener and records the name of each callback it receives.
 */
package com.fennotro.face_sticker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvato.caricatureCartoonsToon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.face.AvatarItem;
import app.render2.FaceSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceStickerViewTest {
    private StickerView view;

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0. The event is recycled right
        // after dispatch, so the view must not keep it.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private void draw() {
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    /** Adds a sticker of the type at (100, 100), 100 x 100, makes it current and draws it. */
    private FaceSticker addCurrent(String type) {
        // An empty AvatarItem with only the sticker type set. The type decides which icons the
        // sticker offers, as the HAIR case shows.
        AvatarItem item = new AvatarItem();
        item.setStickerType(type);
        FaceSticker sticker = new FaceSticker(RuntimeEnvironment.getApplication(), item);
        view.addSticker(sticker, new PointF(100, 100), 100, 100, 0);
        view.setCurrentSticker(sticker);
        draw();
        return sticker;
    }

    /**
     * A HAT sticker at (100, 100), 100 x 100, shows all four icons.
     */
    @Test
    public void iconsDragFlipAndDeleteTheCurrentSticker() {
        view = new StickerView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showIcons, "true").addAttribute(R.attr.showBorder, "true").build());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        List<String> calls = new ArrayList<>();
        // The proxy answers every listener method by logging its name and returning null. Only
        // methods with void or object return types can therefore be called on it without failing.
        view.setOnStickerOperationListener((StickerView.OnStickerOperationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{StickerView.OnStickerOperationListener.class}, (p, m, a) -> calls.add(m.getName())));
        FaceSticker hat = addCurrent("HAT");

        touch(MotionEvent.ACTION_DOWN, 150, 150);
        touch(MotionEvent.ACTION_MOVE, 170, 160);
        touch(MotionEvent.ACTION_UP, 170, 160);
        // A drag of 20 right and 10 down moves the centre from (100, 100) to (120, 110), one to
        // one with the finger.
        assertEquals(120, hat.getCenterX(), 0.01);
        assertEquals(110, hat.getCenterY(), 0.01);
        draw();

        touch(MotionEvent.ACTION_DOWN, 220, 110);   // flip icon, top-right
        touch(MotionEvent.ACTION_UP, 220, 110);
        assertTrue(hat.isHorizontallyFlipped());
        assertTrue(calls.contains("onStickerFlipped"));

        touch(MotionEvent.ACTION_DOWN, 120, 110);   // delete icon, top-left
        touch(MotionEvent.ACTION_UP, 120, 110);
        assertEquals(0, view.getStickerCount());
        assertNull(view.getCurrentSticker());
        assertTrue(calls.contains("onStickerDeleted"));

        // HAIR shows no delete icon, so a tap where the hat's was does not delete the hair
        addCurrent("HAIR");
        touch(MotionEvent.ACTION_DOWN, 120, 110);
        touch(MotionEvent.ACTION_UP, 120, 110);
        assertEquals(1, view.getStickerCount());
    }
}
