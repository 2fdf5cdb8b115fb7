package palette;

/** The colours the panels' line pickers offer, as "#rrggbb" for Color.parseColor. */
public class ColorPalette {
    public static String[] colors = {"#ffffff", "#000000", "#9e9e9e", "#f44336", "#e91e63", "#9c27b0",
            "#3f51b5", "#2196f3", "#00bcd4", "#009688", "#4caf50", "#cddc39", "#ffeb3b", "#ff9800",
            "#795548"};
}
