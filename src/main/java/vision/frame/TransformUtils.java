/*
 * Static helpers that turn a rotation in degrees into quarter turns and apply a Matrix to a point,
 * a list of points or a Rect, writing the results back into the given objects.
 */
package vision.frame;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public abstract class TransformUtils {
    /**
     * Only 0, 90, 180 and 270 are accepted; 360 or -90 throw IllegalArgumentException.
     */
    public static int rotationToQuarterTurns(int rotation) {
        switch (rotation){
            case  0:
                return 0;
            case  90:
                return 1;
            case  180:
                return 2;
            case  270:
                return 3;
            default:
                throw new IllegalArgumentException(new StringBuilder(29).append("Invalid rotation: ").append(rotation).toString());
        }
    }

    public static void mapPoint(PointF pointF, Matrix matrix) {
        float[] coords = new float[]{pointF.x, pointF.y};
        matrix.mapPoints(coords);
        pointF.set(coords[0], coords[1]);
    }

    public static void mapPoints(List list, Matrix matrix) {
        // Points are packed as x0,y0,x1,y1 so the matrix maps them all in one call; a list entry
        // that is not a PointF throws ClassCastException.
        float[] coords = new float[(list.size() + list.size())];
        for (int i = 0; i < list.size(); i++) {
            coords[i + i] = ((PointF) list.get(i)).x;
            coords[(i + i) + 1] = ((PointF) list.get(i)).y;
        }
        matrix.mapPoints(coords);
        for (int i = 0; i < list.size(); i++) {
            ((PointF) list.get(i)).set(coords[(i + i)], coords[(i + i) + 1]);
        }
    }

    public static void mapRect(Rect rect, Matrix matrix) {
        RectF rectF = new RectF(rect);
        matrix.mapRect(rectF);
        // Matrix.mapRect gives the bounding box of the mapped corners, and each edge is truncated
        // toward zero, e.g. 10.7 becomes 10 and -0.5 becomes 0.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }
}
