// Stand-in for the uz.shift colorpicker library's LineColorPicker (not on Maven Central).
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listeners.ColorChangeListener;

/** A row of equal colour cells; a tap selects the cell under it and reports a changed colour. */
public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selected;
    private ColorChangeListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selected = color;
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / Math.max(1, colors.length), h = getHeight();
        for (int i = 0; i < colors.length; i++) {
            boolean on = colors[i] == selected;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(i * w, on ? 0 : h / 6, (i + 1) * w, on ? h : h * 5 / 6, paint);
            if (on) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(h / 12);
                paint.setColor(Color.DKGRAY);
                canvas.drawRect(i * w, 0, (i + 1) * w, h, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && colors.length > 0) {
            int i = (int) (event.getX() * colors.length / getWidth());
            int color = colors[Math.max(0, Math.min(colors.length - 1, i))];
            if (color != selected) {
                setSelectedColor(color);
                if (listener != null) {
                    listener.onColorChanged(color);
                }
            }
        }
        return true;
    }
}
