package app.sticker;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSizeUtils {
    /**
     * The largest text size in [min, max] at which the text, wrapped at the box width, fits the
     * box; min when none does.
     */
    public static float fitTextSize(int min, int max, String text, RectF box, TextPaint paint) {
        TextPaint p = new TextPaint(paint);
        int lo = min, hi = max;
        while (lo < hi) {
            int mid = (lo + hi + 1) / 2;
            p.setTextSize(mid);
            StaticLayout layout = new StaticLayout(text, p, (int) box.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
            float widest = 0;
            for (int i = 0; i < layout.getLineCount(); i++) widest = Math.max(widest, layout.getLineWidth(i));
            if (layout.getHeight() <= box.height() && widest <= box.width()) lo = mid;
            else hi = mid - 1;
        }
        return lo;
    }
}
