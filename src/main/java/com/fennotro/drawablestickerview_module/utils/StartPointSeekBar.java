/*
 * Draws a track, a filled band and a thumb from three doubles, min, max and value, and turns
 * touches into new values. xOf maps any value to a pixel x, clamping it into the range first.
 * onDraw and onTouchEvent both rely on that geometry, so drawing and dragging agree. setRange and
 * setProgress only store and redraw, so the listener hears only of values set by touch.
 */
package com.fennotro.drawablestickerview_module.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.resources4.StyleableRes;

/**
 * Horizontal slider over a double range. The filled part runs from the start point (0, or the
 * nearer end when 0 lies outside the range) to the thumb. Only a drag reports a value;
 * setProgress moves the thumb silently.
 */
public class StartPointSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(StartPointSeekBar bar, double value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int backgroundColor, rangeColor;
    private final Drawable thumb, thumbPressed;
    private double min, max, value;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to a default when absent: a gray track, a fixed band color,
        // range -100 to 100, value 0, and no thumb drawables.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.StartPointSeekBar);
        backgroundColor = a.getColor(StyleableRes.StartPointSeekBar_defaultBackgroundColor, Color.GRAY);
        rangeColor = a.getColor(StyleableRes.StartPointSeekBar_defaultBackgroundRangeColor, Color.rgb(0x61, 0x9E, 0xD8));
        min = a.getFloat(StyleableRes.StartPointSeekBar_minValue, -100);
        max = a.getFloat(StyleableRes.StartPointSeekBar_maxValue, 100);
        value = a.getFloat(StyleableRes.StartPointSeekBar_startValue, 0);
        thumb = a.getDrawable(StyleableRes.StartPointSeekBar_thumbDrawable);
        thumbPressed = a.getDrawable(StyleableRes.StartPointSeekBar_thumbPressedDrawable);
        a.recycle();
    }

    public void setRange(double min, double max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    public void setProgress(double value) {
        this.value = value;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The thumb's diameter is two thirds of the view height, and onDraw uses half the radius as
     * the line stroke.
     */
    private float radius() {
        return getHeight() / 3f;
    }

    /**
     * The track is inset by the radius at both ends so the thumb stays inside the padding.
     * Example: height 30 (radius 10), width 220 and no padding give left 10 and right 210. With
     * range -100 to 100, value 0 maps to 10 + 100/200 * 200 = 110 and value 50 to 160. Values
     * outside the range pin to an end.
     */
    private float xOf(double v) {
        float left = getPaddingLeft() + radius(), right = getWidth() - getPaddingRight() - radius();
        return left + (float) ((Math.max(min, Math.min(max, v)) - min) / (max - min)) * (right - left);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, r = radius(), x = xOf(value);
        paint.setStrokeWidth(r / 2);
        paint.setColor(backgroundColor);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(rangeColor);
        // xOf(0) clamps 0 into the range, so for a range of 20 to 80 the band starts at the 20 end
        // instead of off the track.
        canvas.drawLine(xOf(0), cy, x, cy, paint);
        // The pressed drawable is used only while pressed and only if one was supplied. Otherwise
        // the normal thumb is drawn, and with neither a plain circle is painted.
        Drawable d = isPressed() && thumbPressed != null ? thumbPressed : thumb;
        if (d != null) {
            d.setBounds((int) (x - r), (int) (cy - r), (int) (x + r), (int) (cy + r));
            d.draw(canvas);
        } else {
            paint.setColor(isPressed() ? rangeColor : Color.WHITE);
            canvas.drawCircle(x, cy, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN has no break and runs into ACTION_MOVE, so a tap both presses the thumb and
        // jumps the value to the touch point, reporting it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Keeps a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                float left = xOf(min), right = xOf(max);
                // Inverse of xOf: the touch x is clamped to the track ends, then scaled back. With
                // the geometry above, x 160 gives -100 + (150 / 200) * 200 = 50, and x 0 clamps to
                // 10, giving -100.
                value = min + (Math.max(left, Math.min(right, event.getX())) - left) / (right - left) * (max - min);
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, value);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                invalidate();
        }
        // Always consumes the event; returning false on ACTION_DOWN would stop the later MOVE and
        // UP events from arriving here.
        return true;
    }
}
