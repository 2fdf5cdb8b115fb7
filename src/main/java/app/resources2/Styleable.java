package app.resources2;

public abstract class Styleable {
    public Styleable() {
    }

    /**
     * Attribute ids of the StartPointSeekBar view; the StartPointSeekBar_* fields below are
     * offsets into this array.
     */
    public static int[] StartPointSeekBar = {2130968879, 2130968880, 2130969217, 2130969228,
            2130969418, 2130969527, 2130969529};
    /**
     * The offsets 0 to 6 must match the order and length of the seven-element array above.
     * Reordering either side silently maps each name to another attribute.
     */
    public static int StartPointSeekBar_defaultBackgroundColor = 0;
    public static int StartPointSeekBar_defaultBackgroundRangeColor = 1;
    public static int StartPointSeekBar_maxValue = 2;
    public static int StartPointSeekBar_minValue = 3;
    public static int StartPointSeekBar_startValue = 4;
    public static int StartPointSeekBar_thumbDrawable = 5;
    public static int StartPointSeekBar_thumbPressedDrawable = 6;
}
