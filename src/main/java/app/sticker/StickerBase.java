package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A sticker drawn by com.fennotro.sticker.StickerView. X/Y are the top-left corner of its box;
 * getX/getPosX and getAngle/getRotation name the same state.
 */
public abstract class StickerBase {
    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean selected;
    /**
     * The layer lock that the layer list toggles (StickerAdapter). StickerView reads the same state
     * as edit mode: a locked sticker is neither framed nor picked by a touch.
     */
    private boolean locked;

    public abstract void draw(Canvas canvas);

    public boolean isEditMode() {
        return locked;
    }

    public void setEditMode(boolean editMode) {
        this.locked = editMode;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public abstract Bitmap getBitmap();

    protected float posX, posY, rotation;
    protected int width, height;
    /** The 3D turn about the box's X and Y axes, in degrees. */
    protected int rotateX, rotateY;
    protected boolean visible = true;

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosX(float value) {
        posX = value;
    }

    public void setPosY(float value) {
        posY = value;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(int value) {
        width = value;
    }

    public void setHeight(int value) {
        height = value;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float value) {
        rotation = value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getX() {
        return getPosX();
    }

    public float getY() {
        return getPosY();
    }

    public void setX(float x) {
        setPosX(x);
    }

    public void setY(float y) {
        setPosY(y);
    }

    public float getAngle() {
        return getRotation();
    }

    public void setAngle(float angle) {
        setRotation(angle);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flipped) {
        flippedVertically = flipped;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Draws the bitmap stretched over the box, mirrored when flipped, turned in 3D, rotated about the centre.
     */
    protected void drawInBox(Canvas canvas, Bitmap bitmap, boolean flipped, Paint paint) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(posX, posY, posX + width, posY + height), Matrix.ScaleToFit.FILL);
        if (flipped) m.postScale(-1, 1, posX + width / 2f, posY + height / 2f);
        m.postConcat(turn());
        m.postRotate(rotation, posX + width / 2f, posY + height / 2f);
        canvas.drawBitmap(bitmap, m, paint);
    }

    /**
     * The 3D turn of the box where it stands: its corners turned about its centre (X, then Y) and seen in perspective
     * from 576 px away; none while both angles are 0.
     */
    protected Matrix turn() {
        Matrix m = new Matrix();
        if (rotateX == 0 && rotateY == 0) return m;
        float[] box = {posX, posY, posX + width, posY, posX + width, posY + height, posX, posY + height}, seen = new float[8];
        float cx = posX + width / 2f, cy = posY + height / 2f;
        double ax = Math.toRadians(rotateX), ay = Math.toRadians(rotateY);
        for (int i = 0; i < 8; i += 2) {
            double x = box[i] - cx, y = (box[i + 1] - cy) * Math.cos(ax), z = (box[i + 1] - cy) * Math.sin(ax);
            double scale = 576 / (576 - x * Math.sin(ay) + z * Math.cos(ay));
            seen[i] = (float) (cx + (x * Math.cos(ay) + z * Math.sin(ay)) * scale);
            seen[i + 1] = (float) (cy + y * scale);
        }
        m.setPolyToPoly(box, 0, seen, 0, 4);
        return m;
    }

    public void getCenterPoint(PointF dst) {
        dst.set(getX() + getWidth() / 2, getY() + getHeight() / 2);
    }

    /**
     * The box centre mapped through the sticker's matrix.
     */
    public void getMappedCenterPoint(PointF dst, float[] mapped, float[] src) {
        getCenterPoint(dst);
        src[0] = dst.x;
        src[1] = dst.y;
        matrix.mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }
}
