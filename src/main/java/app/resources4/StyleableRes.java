package app.resources4;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class StyleableRes {
    /**
     * The array's order must match the index constants below. StartPointSeekBar_X holds the
     * position of its entry, e.g. maxValue = 2 selects R.attr.maxValue.
     */
    public static int[] StartPointSeekBar = {
            R.attr.defaultBackgroundColor, R.attr.defaultBackgroundRangeColor, R.attr.maxValue, R.attr.minValue,
            R.attr.startValue, R.attr.thumbDrawable, R.attr.thumbPressedDrawable
    };
    /**
     * Indexes 0 to 6 follow the alphabetical order of the names. Reordering the array without
     * renumbering these selects the wrong entry. An index of 7 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int StartPointSeekBar_defaultBackgroundColor = 0;
    public static int StartPointSeekBar_defaultBackgroundRangeColor = 1;
    public static int StartPointSeekBar_maxValue = 2;
    public static int StartPointSeekBar_minValue = 3;
    public static int StartPointSeekBar_startValue = 4;
    public static int StartPointSeekBar_thumbDrawable = 5;
    public static int StartPointSeekBar_thumbPressedDrawable = 6;

}
