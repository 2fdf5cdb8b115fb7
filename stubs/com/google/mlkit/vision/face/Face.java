// Stand-in for ML Kit's Face (ML Kit is not served on Maven Central): the outline is the region's edge, the features sit at a face's usual proportions of its box.
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class Face {
    private final SparseArray<FaceContour> contours = new SparseArray<>();

    /**
     * Contours come from the region's outline and fixed proportions of its box, not from detected
     * landmarks; the points per contour (36, 16, 5, 11, 9, 2, 3) follow ML Kit's counts.
     */
    Face(FaceRegions.Region region, boolean withContours) {
        if (!withContours) return;
        float w = region.right - region.left, h = region.bottom - region.top;
        float cx = (region.left + region.right) / 2, top = region.top;
        contours.put(FaceContour.FACE, new FaceContour(region.outline(36)));
        for (int side = -1; side <= 1; side += 2) {
            float ex = cx + side * 0.2f * w;
            boolean left = side < 0;
            contours.put(left ? FaceContour.LEFT_EYE : FaceContour.RIGHT_EYE,
                    arc(ex, top + 0.42f * h, 0.1f * w, 0.04f * h, 180, 517.5f, 16));
            float inner = left ? 0 : 180, outer = left ? -180 : 360;
            contours.put(left ? FaceContour.LEFT_EYEBROW_TOP : FaceContour.RIGHT_EYEBROW_TOP,
                    arc(ex, top + 0.36f * h, 0.12f * w, 0.06f * h, inner, outer, 5));
            contours.put(left ? FaceContour.LEFT_EYEBROW_BOTTOM : FaceContour.RIGHT_EYEBROW_BOTTOM,
                    arc(ex, top + 0.36f * h, 0.12f * w, 0.03f * h, inner, outer, 5));
        }
        contours.put(FaceContour.UPPER_LIP_TOP, arc(cx, top + 0.74f * h, 0.18f * w, 0.04f * h, 180, 360, 11));
        contours.put(FaceContour.LOWER_LIP_BOTTOM, arc(cx, top + 0.74f * h, 0.18f * w, 0.05f * h, 0, 180, 9));
        contours.put(FaceContour.NOSE_BRIDGE, arc(cx, top + 0.49f * h, 0, 0.09f * h, 270, 450, 2));
        contours.put(FaceContour.NOSE_BOTTOM, arc(cx, top + 0.6f * h, 0.08f * w, 0.03f * h, 180, 0, 3));
    }

    /** n points of an ellipse arc, from one angle to the other (degrees, y down). */
    private static FaceContour arc(float cx, float cy, float rx, float ry, float from, float to, int n) {
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double a = Math.toRadians(from + (to - from) * i / (n - 1));
            points.add(new PointF(cx + rx * (float) Math.cos(a), cy + ry * (float) Math.sin(a)));
        }
        return new FaceContour(points);
    }

    public FaceContour getContour(int contourType) {
        return contours.get(contourType);
    }
}
