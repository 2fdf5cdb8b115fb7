/*
 * A FrameLayout that masks its drawn children with a bitmap: setDrawable decodes the mask and
 * requests a redraw, and dispatchDraw composites children, then mask, in an offscreen layer.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * Holds the user's face and shows its children only inside the face-shape drawable, scaled to
 * the view's size.
 */
public class FaceImageView extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mask;

    public FaceImageView(Context context) {
        super(context);
        // DST_IN keeps child pixels only where the mask is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setDrawable(int resId) {
        mask = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines DST_IN to the children, so content behind the view is not
        // cut away.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        if (mask != null) {
            // Stretched over the whole view without keeping its aspect; with no mask set, children
            // draw unclipped.
            canvas.drawBitmap(mask, null, new Rect(0, 0, getWidth(), getHeight()), maskPaint);
        }
        canvas.restoreToCount(layer);
    }
}
