/*
 * Draws a bitmap sticker whose position, size, rotation, layer index and lock state come from the
 * StickerData passed to the constructor. draw fits the bitmap inside the sticker's box at its own
 * aspect ratio and rotates it about its center, using a Paint built once at construction.
 * toStickerData writes the geometry and lock state back into a new StickerData. setBitmap must be
 * called before drawing, since the bitmap starts null and draw only logs the resulting failure.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.filter.ColorFilterUtils;

public class BitmapSticker extends StickerBase {

    private int layerIndex = -1;

    private float posX;
    private float posY;
    private float width;
    private float height;

    private float rotation = 0f;
    private boolean locked = false;

    private Bitmap bitmap = null;

    /**
     * addColor, alpha and filterIndex are read only by initPaint, which runs in the constructor
     * with these defaults, so the paint gets full alpha and
     * ColorFilterUtils.createColorFilter(1.0F).
     */
    private int addColor = 0;
    private int alpha = 255;

    private Context context;
    private int filterIndex = 0;

    private Paint paint;

    public StickerData stickerData;

    private float scaleFactor = 0f;
    private boolean visible = true;

    /* ================= Constructor ================= */

    public BitmapSticker(Context context, StickerData stickerData) {
        this.context = context;
        this.stickerData = stickerData;

        posX = stickerData.getPosX();
        posY = stickerData.getPosY();
        width = stickerData.getWidth();
        height = stickerData.getHeight();
        rotation = stickerData.getRotationAngle();
        layerIndex = stickerData.getLayerIndex();

        // initPaint runs after the geometry is copied, but it depends only on the color fields,
        // which still hold their defaults.
        initPaint();

        // Only the exact string Lock locks the sticker; null, UnLock or any other value leaves it
        // unlocked.
        if (stickerData.getLockMode() != null &&
                stickerData.getLockMode().equals("Lock")) {
            locked = true;
        } else {
            locked = false;
        }
    }

    /* ================= Paint Init ================= */

    private void initPaint() {
        paint = new Paint();
        paint.setAlpha(alpha);

        ColorFilter filter = null;

        if (filterIndex == 0) {
            if (addColor != 0) {
                // LightingColorFilter with multiply 0 discards the source color and paints
                // addColor wherever the bitmap is opaque.
                filter = new LightingColorFilter(0, addColor);
            } else {
                filter = ColorFilterUtils.createColorFilter(1.0F);
            }
        } else {
            filter = ColorFilterUtils.createColorFilter(filterIndex);
        }

        if (filter != null) {
            paint.setColorFilter(filter);
        }

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /* ================= Drawing Helpers ================= */

    private void drawFitted(
            Canvas canvas,
            float x,
            float y,
            float boxWidth,
            float boxHeight
    ) {
        // Example: a 200x100 bitmap (ratio 2) in a 100x100 box gives fittedHeight 50, so y moves
        // down by 25 and the drawn size is 100x50.
        float intrinsicRatio =
                (float) bitmap.getWidth() / bitmap.getHeight();

        float fittedHeight = boxWidth / intrinsicRatio;
        float fittedWidth = intrinsicRatio * boxHeight;

        // Fit the bitmap inside the box, keeping its aspect ratio and centering it
        if (boxWidth <= boxWidth && fittedHeight <= boxHeight) {
            y += (boxHeight - fittedHeight) / 2.0F;
            boxHeight = fittedHeight;
        } else if (fittedWidth <= boxWidth && boxHeight <= boxHeight) {
            x += (boxWidth - fittedWidth) / 2.0F;
            boxWidth = fittedWidth;
        }

        // Sizes are truncated to int, so a box under 1 pixel in either direction draws nothing.
        int finalWidth = (int) boxWidth;
        if (finalWidth > 0) {
            int finalHeight = (int) boxHeight;
            if (finalHeight > 0) {
                // A new scaled copy is created on every draw.
                Bitmap scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        finalWidth,
                        finalHeight,
                        true
                );

                int cx = finalWidth / 2;
                int cy = finalHeight / 2;

                Matrix matrix = new Matrix();
                // Rotation pivots on the scaled bitmap's center before the translation, so x and y
                // stay the top-left of the unrotated image.
                matrix.preRotate(rotation, cx, cy);
                matrix.postTranslate(x, y);

                canvas.drawBitmap(scaled, matrix, paint);
            }
        }
    }

    /* ================= Getters / Setters ================= */

    public boolean isLocked() {
        return locked;
    }

    public void setBitmap(Bitmap bmp) {
        try {
            bitmap = bmp;
        } catch (Exception | Error e) {
            int id = context.getResources().getIdentifier(
                    "ic_loaderror",
                    "drawable",
                    context.getPackageName()
            );
            bitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    id
            );
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Exceptions and Errors are caught and printed, so a null bitmap or a failed scale only
        // skips this draw.
        try {
            if (visible) {
                drawFitted(canvas, posX, posY, width, height);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean value) {
        visible = value;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getPosX() {
        return posX;
    }

    @Override
    public float getPosY() {
        return posY;
    }

    @Override
    public void setHeight(int value) {
        height = (float) value;
    }

    @Override
    public void setRotation(float value) {
        rotation = value;
    }

    @Override
    public void setWidth(int value) {
        width = (float) value;
    }

    @Override
    public void setPosX(float value) {
        posX = value;
    }

    @Override
    public void setPosY(float value) {
        posY = value;
    }

    public StickerData toStickerData() {
        // Width and height are truncated to int, stickerId and alpha stay 0, and the asset, color,
        // type and path strings are set empty.
        StickerData stickerData = new StickerData();

        stickerData.setLayerIndex(layerIndex);
        stickerData.setPosX(posX);
        stickerData.setPosY(posY);
        stickerData.setWidth((int) width);
        stickerData.setHeight((int) height);
        stickerData.setRotationAngle(rotation);

        if (isLocked()) {
            // Lock and UnLock survive a round trip through the constructor, which tests only for
            // Lock.
            stickerData.setLockMode("Lock");
        } else {
            stickerData.setLockMode("UnLock");
        }

        stickerData.setAssetPath("");
        stickerData.setColorHex("");
        stickerData.setStickerType("");
        stickerData.setStickerPath("");

        return stickerData;
    }
}
