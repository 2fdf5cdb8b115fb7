/*
 * Builds a Paint colour filter from a saturation level through a ColorMatrix; ColorStickerItem
 * uses it when its filterValue is non-zero.
 */
package app.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterUtils {
    /**
     * A saturation filter: 1 keeps the colours, 0 gives grey.
     */
    public static ColorFilter createColorFilter(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return new ColorMatrixColorFilter(matrix);
    }
}
