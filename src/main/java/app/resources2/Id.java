/*
 * Maps view id names to int values in static, non-final fields, which are read by name wherever a
 * view is looked up; the class computes nothing. Names follow ASCII order, and values increase
 * along with them.
 */
package app.resources2;

public abstract class Id {
    public Id() {
    }

    /**
     * _3d_layout comes first because '_' (95) sorts before lowercase letters such as 'b' (98).
     */
    public static int _3d_layout = 2131361808;
    public static int btnCenter = 2131361951;
    public static int btnMoveDown = 2131361952;
    public static int btnMoveLeft = 2131361953;
    public static int btnMoveRight = 2131361954;
    public static int btnMoveUp = 2131361955;
    /**
     * btn_dec_size follows btnMoveUp because uppercase 'M' (77) precedes '_' (95). Here the values
     * jump from 2131361955 to 2131361960.
     */
    public static int btn_dec_size = 2131361960;
    public static int btn_inc_size = 2131361962;
    public static int btn_left_rotate = 2131361964;
    public static int btn_right_rotate = 2131361968;
    public static int cancel1 = 2131361976;
    public static int cancel3 = 2131361977;
    public static int cancel4 = 2131361978;
    public static int cancel_Bg_Color = 2131361979;
    public static int cancel_bg_texture = 2131361981;
    public static int center_ = 2131361985;
    public static int colorPicker_bgText = 2131362009;
    public static int colorPicker_text = 2131362011;
    public static int colorPicker_textShadow = 2131362012;
    public static int colorPicker_text_bg_image = 2131362013;
    public static int colorPicker_text_image = 2131362014;
    public static int colorPicker_text_shadow_image = 2131362015;
    public static int cont = 2131362019;
    public static int iv_bold = 2131362283;
    public static int iv_duplicate = 2131362286;
    public static int iv_edit = 2131362287;
    public static int iv_italic = 2131362290;
    public static int iv_regular = 2131362293;
    public static int lay_bg_color = 2131362330;
    public static int lay_color = 2131362334;
    public static int lay_control = 2131362336;
    public static int lay_shadow = 2131362354;
    public static int left_ = 2131362364;
    public static int llTextTools = 2131362378;
    public static int right_ = 2131362561;
    public static int rvTextures = 2131362581;
    public static int rv_Bg_Textures = 2131362582;
    public static int rv_font = 2131362583;
    public static int sb_sticker_curve_rotation = 2131362587;
    /**
     * sb_sticker_horizontal is 2131362588 and sb_sticker_vertical is 2131362592; the sb_ fields
     * are not consecutive, so none can be computed from a neighbor.
     */
    public static int sb_sticker_horizontal = 2131362588;
    public static int sb_sticker_vertical = 2131362592;
    public static int sb_text_bg_opacity = 2131362593;
    public static int sb_text_opacity = 2131362594;
    public static int sb_text_shadow = 2131362595;
    public static int tab_3D = 2131362721;
    public static int tab_bg_color_ = 2131362725;
    public static int tab_color_ = 2131362726;
    public static int tab_controls = 2131362727;
    public static int tab_font = 2131362728;
    public static int tab_shadow_ = 2131362729;
    public static int textBgColorPicker = 2131362749;
    public static int textColorPicker = 2131362750;
    public static int textShadowColorPicker = 2131362752;
    public static int text_sticker = 2131362762;
    /**
     * txt is 2131362817, but txt1 to txt6 step by two (2131362818, 2131362820, up to 2131362828),
     * so txt3 is txt1 + 4, not txt1 + 2.
     */
    public static int txt = 2131362817;
    public static int txt1 = 2131362818;
    public static int txt2 = 2131362820;
    public static int txt3 = 2131362822;
    public static int txt4 = 2131362824;
    public static int txt5 = 2131362826;
    public static int txt6 = 2131362828;
    public static int viewColor = 2131362868;
    public static int viewColorSelector = 2131362869;
}
