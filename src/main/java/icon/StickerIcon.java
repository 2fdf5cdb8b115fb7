/*
 * Keeps a drawable, a type code, a position and an angle; draw paints it, and the three touch
 * methods forward to an optional inner listener. x, y and rotation stay at zero until the owner
 * sets them, and the owner reads x, y and radius back.
 */
package icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.fennotro.face_sticker.StickerView;

/**
 * A corner icon of the face sticker view: its drawable over a circle at (x, y), turned with the
 * sticker. Touches go to its IconEventListener.
 */
public class StickerIcon implements IconEventListener {
    private final Drawable drawable;
    private final int iconType;
    private float x, y, rotation;
    /**
     * Fixed at 18 with no setter; owners read it through getRadius.
     */
    private float radius = 18;
    private IconEventListener iconEvent;

    public StickerIcon(Drawable drawable, int iconType) {
        this.drawable = drawable;
        this.iconType = iconType;
    }

    public void draw(Canvas canvas, Paint paint) {
        // The circle is drawn before the rotation, with the caller's paint, as the icon's
        // backdrop.
        canvas.drawCircle(x, y, radius, paint);
        // Integer halves of the intrinsic size centre the drawable on (x, y): a 25-pixel-wide
        // drawable gets w 12 and bounds 24 wide, and one with no intrinsic size (-1) gets 0 and
        // empty bounds.
        int w = drawable.getIntrinsicWidth() / 2, h = drawable.getIntrinsicHeight() / 2;
        // save and restore keep the rotation from reaching later drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotation, x, y);
        drawable.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // With no inner listener set, touches are dropped.
        if (iconEvent != null) iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(stickerView, event);
    }

    public void setIconEvent(IconEventListener iconEvent) {
        this.iconEvent = iconEvent;
    }

    public int getIconType() {
        return iconType;
    }

    public float getRadius() {
        return radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
