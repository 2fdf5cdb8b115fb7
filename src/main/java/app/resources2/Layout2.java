/*
 * Names three layout identifiers as static, non-final int fields for lookup by name.
 */
package app.resources2;

public abstract class Layout2 {
    public Layout2() {
    }

    public static int row_text_font = 2131558576;
    public static int row_text_texture = 2131558577;
    public static int text_layout = 2131558599;
}
