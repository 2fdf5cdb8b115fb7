/*
 * A fixed table of named integer identifiers for drawable images, held as non-final public static
 * fields on an abstract class. Names are in ASCII order and values rise strictly with them, with
 * gaps where no entry is declared. Because the fields are not final, every use reads the current
 * value at run time, and they cannot be used as switch case labels.
 */
package app.resources4;

public abstract class DrawableRes {
    public static int cancel = 2131230891;
    public static int circle_background2 = 2131230911;
    public static int circle_small_white = 2131230913;
    public static int color_cicle = 2131230916;
    public static int color_cicle_stroke = 2131230917;
    public static int color_picker = 2131230918;
    public static int color_rect_stroke = 2131230919;
    public static int color_rect_stroke_light = 2131230920;
    public static int color_rectangle = 2131230921;
    public static int color_rectangle_stroke = 2131230922;
    public static int gradient = 2131231015;
    /**
     * The ic_ entries span 2131231016 to 2131231150 with gaps; ic_adjust directly follows gradient
     * at 2131231015.
     */
    public static int ic_adjust = 2131231016;
    public static int ic_align_center1 = 2131231017;
    public static int ic_align_left1 = 2131231018;
    public static int ic_align_right1 = 2131231019;
    public static int ic_alignment = 2131231020;
    public static int ic_bgcolor = 2131231051;
    public static int ic_bottommove = 2131231052;
    public static int ic_dec = 2131231067;
    public static int ic_dot = 2131231072;
    public static int ic_font = 2131231079;
    public static int ic_img_edit = 2131231087;
    public static int ic_inc = 2131231088;
    public static int ic_left = 2131231093;
    public static int ic_leftmove = 2131231094;
    public static int ic_opacity = 2131231111;
    public static int ic_picker_img = 2131231114;
    public static int ic_right_ = 2131231124;
    public static int ic_rightmove = 2131231125;
    public static int ic_shadowcolor = 2131231129;
    /**
     * Each text style has a plain and a 1-suffixed entry on adjacent values, for example
     * ic_text_bold at 2131231136 and ic_text_bold1 at 2131231137.
     */
    public static int ic_text_bold = 2131231136;
    public static int ic_text_bold1 = 2131231137;
    public static int ic_text_italic = 2131231138;
    public static int ic_text_italic1 = 2131231139;
    public static int ic_text_regular = 2131231140;
    public static int ic_text_regular1 = 2131231141;
    public static int ic_textcolor = 2131231143;
    public static int ic_texture = 2131231144;
    public static int ic_topmove = 2131231145;
    public static int ic_xaxis = 2131231148;
    public static int ic_yaxis = 2131231149;
    public static int ic_zaxis = 2131231150;
    public static int layout_button = 2131231166;
    /**
     * The selector entries leave 2131231387 unused between selector_bold and selector_italic.
     */
    public static int selector_bold = 2131231386;
    public static int selector_italic = 2131231388;
    public static int selector_regular = 2131231389;

}
