package app.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text fitted into its box over its background, rotated about the box centre and turned in 3D about X/Y.
 */
public class TextStickerItem extends StickerBase {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextStickerItem(String text, Typeface typeface, int color) {
        this.text = text;
        paint.setTypeface(typeface);
        paint.setColor(color);
    }

    /**
     * Takes the rest of the text's look from its row: shadow (colour, radius), background colour or texture at the
     * background opacity, alignment (LEFT/CENTER/RIGHT) and 3D turn; the textures are the row's drawables (null: none).
     */
    public void setStyle(StickerText row, Bitmap textTexture, Bitmap bgTexture) {
        paint.setShadowLayer(row.getShadowValue(), 0, 0, row.getShadowColor());
        paint.setShader(textTexture == null ? null : new BitmapShader(textTexture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        bgPaint.setShader(bgTexture == null ? null : new BitmapShader(bgTexture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        bgPaint.setColor(bgTexture == null ? row.getTextBgColor() : Color.BLACK);
        bgPaint.setAlpha(bgPaint.getAlpha() * row.getTextBgOpacity() / 255);
        alignment = "LEFT".equals(row.getTextGravity()) ? Layout.Alignment.ALIGN_NORMAL
                : "RIGHT".equals(row.getTextGravity()) ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        rotateX = row.getXRotate();
        rotateY = row.getYRotate();
        layout = null;
    }

    /**
     * Rebuilds the layout for the current box, fitting the text size to it.
     */
    public void refreshLayout() {
        paint.setTextSize(TextSizeUtils.fitTextSize(10, 1000, text, new RectF(0, 0, width, height), paint));
        layout = new StaticLayout(text, paint, Math.max(1, width), alignment, 1.0F, 0.0F, true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null || layout.getWidth() != width) refreshLayout();
        canvas.save();
        canvas.rotate(rotation, posX + width / 2f, posY + height / 2f);
        canvas.concat(turn());
        canvas.translate(posX, posY);
        drawInOwnBox(canvas);
        canvas.restore();
    }

    /** The background over the box and the text centred in it, from (0, 0). */
    private void drawInOwnBox(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, bgPaint);
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        if (layout == null) refreshLayout();
        drawInOwnBox(new Canvas(bitmap));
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

}
