/*
 * Handle-style icon that draws a filled circle at its position and then its drawable centered on
 * the same point, turned by its rotation. Touch callbacks are passed on to a listener set with
 * setIconEvent and do nothing while none is set. The position stays at 0,0 until setIconX and
 * setIconY are called.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.fennotro.sticker.StickerView;

public class StickerItem implements StickerEventListener {
    private Drawable drawable;
    private Rect bounds;
    /**
     * Returned by getPosition.
     */
    private int zIndex;

    private float posX;
    private float posY;
    private float rotation = 0f;

    private float radius = 18;
    private float cornerAngle = 45;

    private StickerEventListener listener;

    /* ================= Constructor ================= */

    public StickerItem(Drawable drawable, int zIndex) {
        this.drawable = drawable;
        this.zIndex = zIndex;

        // Bounds cover the drawable's intrinsic size at the origin and are applied each time it is
        // rendered.
        bounds = new Rect(
                0,
                0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
        );
    }

    /* ================= Rendering ================= */

    private Bitmap renderDrawable() {
        // A new bitmap is made on every draw; a drawable without an intrinsic size reports -1,
        // which createBitmap rejects.
        Bitmap bmp = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(bounds);
        drawable.draw(canvas);

        return bmp;
    }

    /* ================= Event Forwarding ================= */

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (listener != null) {
            listener.onActionUp(view, event);
        }
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        if (listener != null) {
            listener.onActionDown(view, event);
        }
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        if (listener != null) {
            listener.onActionMove(view, event);
        }
    }

    /* ================= Drawing ================= */

    public void draw(Canvas canvas, Paint paint) {
        // Draw circle behind the icon
        canvas.drawCircle(posX, posY, radius, paint);

        // Draw actual sticker content
        Bitmap bmp = renderDrawable();
        // save and restore keep the rotation from affecting later drawing on this canvas; the
        // circle drawn before it, radius 18 in the caller's paint, is not rotated.
        canvas.save();
        canvas.rotate(rotation, posX, posY);
        // Integer halves center the bitmap on the position, so a 41-pixel width gives an offset of
        // 20.
        canvas.drawBitmap(
                bmp,
                posX - (bmp.getWidth() / 2),
                posY - (bmp.getHeight() / 2),
                new Paint()
        );
        canvas.restore();
    }

    /* ================= Getters ================= */

    public float getIconRadius() {
        return radius;
    }

    public int getPosition() {
        return zIndex;
    }

    public float getIconX() {
        return posX;
    }

    public float getIconY() {
        return posY;
    }

    /* ================= Setters ================= */

    public void setIconEvent(StickerEventListener listener) {
        this.listener = listener;
    }

    public void setIconRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setIconX(float posX) {
        this.posX = posX;
    }

    public void setIconY(float posY) {
        this.posY = posY;
    }
}
