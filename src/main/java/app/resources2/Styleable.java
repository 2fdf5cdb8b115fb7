/*
 * Pairs an array of attribute ids with int indices into it, so a view's styled attributes can be
 * read by position.
 */
package app.resources2;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class Styleable {
    public Styleable() {
    }

    /**
     * Attribute ids of the StartPointSeekBar view; the StartPointSeekBar_* fields below are
     * offsets into this array.
     */
    public static int[] StartPointSeekBar = {R.attr.defaultBackgroundColor, R.attr.defaultBackgroundRangeColor, R.attr.maxValue, R.attr.minValue,
            R.attr.startValue, R.attr.thumbDrawable, R.attr.thumbPressedDrawable};
    /**
     * Each index equals its attribute's position in StartPointSeekBar, 0 through 6, so reordering
     * the array requires renumbering these to match.
     */
    public static int StartPointSeekBar_defaultBackgroundColor = 0;
    public static int StartPointSeekBar_defaultBackgroundRangeColor = 1;
    public static int StartPointSeekBar_maxValue = 2;
    public static int StartPointSeekBar_minValue = 3;
    public static int StartPointSeekBar_startValue = 4;
    public static int StartPointSeekBar_thumbDrawable = 5;
    public static int StartPointSeekBar_thumbPressedDrawable = 6;
}
