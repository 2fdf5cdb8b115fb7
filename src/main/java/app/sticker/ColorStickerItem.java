/*
 * Draws a tinted shape bitmap. Each call to draw builds a fresh paint from alpha, filterValue and
 * color, and StickerBase.drawInBox then stretches, mirrors, turns and rotates the bitmap into the
 * box. The setters only store values, so a change shows at the next draw.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import app.filter.ColorFilterUtils;

/**
 * A shape bitmap tinted with a colour (or a filter) at an alpha, turned in 3D like a text; properties is its saved row.
 */
public class ColorStickerItem extends StickerBase {
    public StickerText properties;
    private final Bitmap bitmap;
    private int color;
    /**
     * Starts fully opaque; the colour and filter start at 0, which means no tint.
     */
    private int alpha = 255;
    private int filterValue;
    private boolean flipped;

    public ColorStickerItem(Bitmap bitmap, StickerText properties) {
        this.bitmap = bitmap;
        this.properties = properties;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // filterValue takes precedence over color; when both are 0 the bitmap draws untinted at
        // the paint alpha.
        if (filterValue != 0) {
            paint.setColorFilter(ColorFilterUtils.createColorFilter(filterValue));
        } else if (color != 0) {
            // With a multiply of 0 and color as the add, each pixel's RGB becomes color's RGB
            // while the bitmap's own alpha stays, giving a flat silhouette in that colour.
            paint.setColorFilter(new LightingColorFilter(0, color));
        }
        drawInBox(canvas, bitmap, flipped, paint);
    }

    public Object getState() {
        return properties;
    }

    public void updateFlip(boolean flipped) {
        this.flipped = flipped;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Writes the StickerBase field that turn() reads at draw time; 0 on both axes means no 3D
     * turn.
     */
    public void setRotateX(int rotateX) {
        this.rotateX = rotateX;
    }

    public void setRotateY(int rotateY) {
        this.rotateY = rotateY;
    }

}
