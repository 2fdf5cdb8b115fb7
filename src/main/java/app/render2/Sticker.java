/*
 * Base for render2 stickers: subclasses supply the box size, rotation and top-left position, while
 * this class keeps a transform matrix and the flip flags. getCenterPoint finds the box centre from
 * the subclass values, and getMappedCenter then runs that point through the matrix.
 */
package app.render2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A sticker of com.fennotro.face_sticker.StickerView. getCenterX/getCenterY are the top-left
 * corner of its width by height box there.
 */
public abstract class Sticker {
    /**
     * Final and never replaced: setMatrix copies values into it, so a reference from getMatrix
     * stays live, and the caller's matrix is not shared.
     */
    private final Matrix matrix = new Matrix();
    private boolean horizontallyFlipped;
    private boolean verticallyFlipped;

    public abstract void onDraw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract float getRotation();

    public abstract float getCenterX();

    public abstract float getCenterY();

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);

    public abstract void setRotation(float rotation);

    public abstract void setCenterX(float x);

    public abstract void setCenterY(float y);

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public boolean isHorizontallyFlipped() {
        return horizontallyFlipped;
    }

    public void setHorizontallyFlipped(boolean flipped) {
        horizontallyFlipped = flipped;
    }

    public boolean isVerticallyFlipped() {
        return verticallyFlipped;
    }

    public void setVerticallyFlipped(boolean flipped) {
        verticallyFlipped = flipped;
    }

    public void getCenterPoint(PointF dst) {
        // Dividing by 2f keeps half pixels; a 101x50 box at (10, 20) gives (60.5, 45).
        dst.set(getCenterX() + getWidth() / 2f, getCenterY() + getHeight() / 2f);
    }

    /**
     * The box centre mapped through the sticker's matrix.
     */
    public void getMappedCenter(PointF dst, float[] mapped, float[] src) {
        // dst is reused as scratch; src and mapped each need at least two floats, and dst ends as
        // the mapped point.
        getCenterPoint(dst);
        src[0] = dst.x;
        src[1] = dst.y;
        matrix.mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }
}
