// Stand-in internals shared by the face detector stand-ins: finds the regions of a bitmap that differ from its background colour.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class FaceRegions {
    private static final int GRID = 96;

    /** One region in bitmap pixels; tilt is its long axis's clockwise turn from vertical, in degrees. */
    public static final class Region {
        public final float left, top, right, bottom, centerX, centerY, tilt;
        private final boolean[] cells;
        private final int cols, rows, step;

        Region(boolean[] cells, int cols, int rows, int step, float[] box, float centerX, float centerY, float tilt) {
            this.cells = cells;
            this.cols = cols;
            this.rows = rows;
            this.step = step;
            left = box[0];
            top = box[1];
            right = box[2];
            bottom = box[3];
            this.centerX = centerX;
            this.centerY = centerY;
            this.tilt = tilt;
        }

        /** n points on its edge, clockwise from the top. */
        public List<PointF> outline(int n) {
            List<PointF> points = new ArrayList<>();
            float gx = centerX / step, gy = centerY / step;
            for (int i = 0; i < n; i++) {
                double a = Math.toRadians(-90 + 360.0 * i / n);
                float x = gx, y = gy;
                for (float r = 0; ; r += 0.5f) {
                    int cx = (int) (gx + r * Math.cos(a)), cy = (int) (gy + r * Math.sin(a));
                    if (cx < 0 || cy < 0 || cx >= cols || cy >= rows || !cells[cy * cols + cx]) break;
                    x = cx + 0.5f;
                    y = cy + 0.5f;
                }
                points.add(new PointF(x * step, y * step));
            }
            return points;
        }
    }

    /**
     * Any region whose colour differs from the top-left pixel counts as a face, whereas ML Kit
     * runs a trained face model.
     */
    public static List<Region> find(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, (Math.max(w, h) + GRID - 1) / GRID);
        int cols = (w + step - 1) / step, rows = (h + step - 1) / step;
        int background = bitmap.getPixel(0, 0);
        boolean[] fg = new boolean[cols * rows];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                fg[y * cols + x] = differs(bitmap.getPixel(Math.min(x * step, w - 1), Math.min(y * step, h - 1)), background);
            }
        }
        List<Region> regions = new ArrayList<>();
        boolean[] seen = new boolean[cols * rows];
        int[] queue = new int[cols * rows];
        for (int start = 0; start < fg.length; start++) {
            if (!fg[start] || seen[start]) continue;
            int head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            boolean[] cells = new boolean[cols * rows];
            double sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0;
            int minX = cols, minY = rows, maxX = 0, maxY = 0;
            while (head < tail) {
                int c = queue[head++], x = c % cols, y = c / cols;
                cells[c] = true;
                sx += x; sy += y; sxx += x * x; syy += y * y; sxy += x * y;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? c - 1 : -1, x < cols - 1 ? c + 1 : -1, y > 0 ? c - cols : -1, y < rows - 1 ? c + cols : -1};
                for (int n : next) {
                    if (n >= 0 && fg[n] && !seen[n]) {
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            int count = tail;
            if (count * 100 < cols * rows) continue;
            double mx = sx / count, my = sy / count;
            double mu20 = sxx / count - mx * mx, mu02 = syy / count - my * my, mu11 = sxy / count - mx * my;
            double tilt = 0;
            if (Math.hypot(mu20 - mu02, 2 * mu11) > 0.1 * (mu20 + mu02)) {
                tilt = Math.toDegrees(0.5 * Math.atan2(2 * mu11, mu20 - mu02)) - 90;
                if (tilt <= -90) tilt += 180;
            }
            float[] box = {minX * step, minY * step, Math.min(w, (maxX + 1) * step), Math.min(h, (maxY + 1) * step)};
            regions.add(new Region(cells, cols, rows, step, box, (float) (mx + 0.5) * step, (float) (my + 0.5) * step, (float) tilt));
        }
        return regions;
    }

    private static boolean differs(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) + Math.abs(Color.alpha(a) - Color.alpha(b)) > 48;
    }
}
