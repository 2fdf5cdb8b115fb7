/*
 * Draws a camera framing overlay over the image: a half-opaque black mask across the view, an oval
 * window erased from it and outlined with dashes, and a thin cross inside the oval. Paints are
 * built once in the constructor, and onDraw recomputes the geometry from the view width on each
 * pass.
 */
package com.fennotro.avatarlibrary.activity.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.res2.ColorRes;

public final class CameraOverlayView extends AppCompatImageView {
    private Path ovalPath;
    private float dp2;
    private Paint clearPaint;
    /**
     * 1dp in pixels, used as the stroke width of whitePaint.
     */
    private float dp1;
    private Paint dashPaint;
    private Paint whitePaint;
    private Paint maskPaint;

    public CameraOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    private void initPaints() {
        ovalPath = new Path();
        dp2 = dpToPx(getContext(), 2.0f);
        dp1 = dpToPx(getContext(), 1.0f);

        maskPaint = new Paint();
        maskPaint.setColor(Color.BLACK);
        maskPaint.setAlpha(128);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setDither(true);
        whitePaint.setColor(ContextCompat.getColor(getContext(), ColorRes.whiteAlpha));
        whitePaint.setStrokeJoin(Paint.Join.ROUND);
        whitePaint.setStrokeCap(Paint.Cap.ROUND);
        whitePaint.setStrokeWidth(dp1);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        // Round caps add 1.5dp to each end, so the marks are about 5dp long with 3dp gaps.
        float[] intervals = {dpToPx(getContext(), 2.0f), dpToPx(getContext(), 6.0f)};
        dashPaint.setPathEffect(new DashPathEffect(intervals, 0.0f));
        dashPaint.setStrokeWidth(dpToPx(getContext(), 3.0f));
        dashPaint.setColor(ContextCompat.getColor(getContext(), ColorRes.white));
        dashPaint.setStrokeJoin(Paint.Join.ROUND);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);

        // DST_IN with a transparent color erases what lies under the shape drawn with it
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clearPaint.setColor(ContextCompat.getColor(getContext(), ColorRes.transparent));
    }

    /**
     * Multiplies by the display density: 35dp at density 3.0 gives 105px.
     */
    public final float dpToPx(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    public final Path getOvalPath() {
        return ovalPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = this.getWidth();
        int h = this.getHeight();

        Paint paint1 = maskPaint;
        canvas.drawRect(0.0f, 0.0f, (float) w, (float) h, paint1);

        Context context1 = this.getContext();
        // This local 35dp inset shadows the dp1 field, which holds 1dp.
        float dp1 = dpToPx(context1, 35.0f);
        float left = (float) (this.getWidth() - this.getWidth() / 2) - dp1;
        float right = (float) (this.getWidth() - (int) dpToPx(this.getContext(), 35.0f));
        // Only the width drives the geometry: for width 1080 at density 3 (inset 105px) the oval
        // box runs x 105 to 975 and y 435 to 1515, so it is as tall as the view is wide and
        // centered vertically on y 975.
        float bottom = (float) (this.getWidth() + this.getWidth() / 2) - dp1;

        Paint paint2 = dashPaint;
        // drawOval takes left, top, right, bottom, so dp1 is the left edge and the variable named
        // left is the top.
        canvas.drawOval(dp1, left, right, bottom, paint2);

        Context contextA = this.getContext();
        float dpA = dpToPx(contextA, 35.0f);
        float leftA = (float) (this.getWidth() - this.getWidth() / 2) - dpA;
        float rightA = (float) (this.getWidth() - (int) dpToPx(this.getContext(), 35.0f));
        float bottomA = (float) (this.getWidth() + this.getWidth() / 2) - dpA;

        Paint paint3 = clearPaint;
        // Comes after the dashed outline, so it also removes the inner half of each dash stroke;
        // mask pixels inside the oval are cleared.
        canvas.drawOval(dpA, leftA, rightA, bottomA, paint3);

        Context contextB = this.getContext();
        float dpB = dpToPx(contextB, 35.0f);
        // With the 1080 example this is a horizontal line at y 975 from x 105 to 975, across the
        // oval's middle.
        float lineY = (float) this.getWidth() - dpToPx(this.getContext(), 35.0f);
        float lineX = (float) (this.getWidth() - (int) dpToPx(this.getContext(), 35.0f));
        float lineYEnd = (float) this.getWidth() - dpToPx(this.getContext(), 35.0f);

        Paint paint4 = whitePaint;
        canvas.drawLine(dpB, lineY, lineX, lineYEnd, paint4);

        // Vertical line at x width/2 spanning the oval's height, 435 to 1515 in the example.
        float x1 = (float) (this.getWidth() / 2);
        float y1 = (float) (this.getWidth() - this.getWidth() / 2) - dpToPx(this.getContext(), 35.0f);
        float x2 = (float) (this.getWidth() / 2);
        float y2 = (float) (this.getWidth() + this.getWidth() / 2) - dpToPx(this.getContext(), 35.0f);

        Paint paint5 = whitePaint;
        canvas.drawLine(x1, y1, x2, y2, paint5);
    }

    public final void setOvalPath(Path path) {
        ovalPath = path;
    }
}
