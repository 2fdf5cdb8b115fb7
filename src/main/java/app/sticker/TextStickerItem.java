package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text fitted into its box, rotated about the box centre.
 */
public class TextStickerItem extends StickerBase {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final String text;
    private StaticLayout layout;
    private boolean locked, editMode;

    public TextStickerItem(String text, Typeface typeface, int color) {
        this.text = text;
        paint.setTypeface(typeface);
        paint.setColor(color);
    }

    /**
     * Rebuilds the layout for the current box, fitting the text size to it.
     */
    public void refreshLayout() {
        paint.setTextSize(TextSizeUtils.fitTextSize(10, 1000, text, new RectF(0, 0, width, height), paint));
        layout = new StaticLayout(text, paint, Math.max(1, width), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null || layout.getWidth() != width) refreshLayout();
        canvas.save();
        canvas.rotate(rotation, posX + width / 2f, posY + height / 2f);
        canvas.translate(posX, posY + (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        if (layout == null) refreshLayout();
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Object getState() {
        return text;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return paint.getColor();
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
