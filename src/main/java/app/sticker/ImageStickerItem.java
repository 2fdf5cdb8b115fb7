/*
 * Character image sticker. The constructor keeps the row and the face list and takes the flip
 * state from info.isFlip(). setBitmap supplies the image later, and draw hands it to
 * StickerBase.drawInBox, which draws nothing while the bitmap is null.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * A character image placed on the poster: its bitmap stretched over the box, rotated about the
 * box centre and mirrored when flipped.
 */
public class ImageStickerItem extends StickerBase {
    public StickerInfo info;
    public ArrayList<StickerData> faces;
    /**
     * One paint kept for every draw, with bitmap filtering for smoother scaling.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private String source;
    private boolean flipped;

    public ImageStickerItem(Context context, StickerInfo info, ArrayList<StickerData> faces) {
        this.info = info;
        this.faces = faces;
        // Both the base flag and the local one are set; draw passes only the local one to
        // drawInBox.
        setFlippedHorizontally(info.isFlip());
        updateFlip(info.isFlip());
    }

    @Override
    public void draw(Canvas canvas) {
        drawInBox(canvas, bitmap, flipped, paint);
    }

    public void updateFlip(boolean flipped) {
        this.flipped = flipped;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
