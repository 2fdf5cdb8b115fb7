/*
 * A fixed table of named integer identifiers for views, stored as non-final public static fields
 * on an abstract class. Values rise strictly in the ASCII order of the names, so _3d_layout sorts
 * first and holds the lowest value. Non-final means each read happens at run time and the fields
 * cannot act as switch case labels.
 */
package app.resources4;

public abstract class IdRes {
    public static int _3d_layout = 2131361808;
    /**
     * The btnMove entries take four consecutive values, 2131361952 to 2131361955, right after
     * btnCenter.
     */
    public static int btnCenter = 2131361951;
    public static int btnMoveDown = 2131361952;
    public static int btnMoveLeft = 2131361953;
    public static int btnMoveRight = 2131361954;
    public static int btnMoveUp = 2131361955;
    public static int btn_dec_size = 2131361960;
    public static int btn_duplicate = 2131361961;
    public static int btn_inc_size = 2131361962;
    public static int btn_left_rotate = 2131361964;
    public static int btn_right_rotate = 2131361968;
    public static int cancel = 2131361975;
    public static int colorOpacity_layout = 2131362007;
    public static int colorPicker = 2131362008;
    public static int colorPicker_image = 2131362010;
    public static int controls_layout = 2131362027;
    public static int lineColorPicker = 2131362369;
    public static int llStickerTools = 2131362377;
    public static int sb_sticker_horizontal = 2131362588;
    public static int sb_sticker_hue = 2131362589;
    public static int sb_sticker_opacity = 2131362590;
    public static int sb_sticker_rotation = 2131362591;
    public static int sb_sticker_vertical = 2131362592;
    public static int tab_3d = 2131362722;
    public static int tab_Color_Opacity = 2131362723;
    public static int tab_Controls = 2131362724;
    public static int text_sticker = 2131362762;
    /**
     * The txt entries step by two, 2131362818, 2131362820 and 2131362822, with no field on the
     * skipped values.
     */
    public static int txt1 = 2131362818;
    public static int txt2 = 2131362820;
    public static int txt3 = 2131362822;

}
