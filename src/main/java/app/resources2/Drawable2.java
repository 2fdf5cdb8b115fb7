/*
 * Maps drawable names to int identifiers in static, non-final fields that callers read by name;
 * the class does no work of its own. Fields are in ASCII name order with increasing values. The
 * numbered series abstract, dot, emojiz, lovely, pattern and thanksgiving each take ten
 * consecutive values, but in string order rather than numeric order.
 */
package app.resources2;

/**
 * Being abstract and holding only static fields, the class needs no instance for any identifier to
 * be read.
 */
public abstract class Drawable2 {
    public Drawable2() {
    }

    /**
     * Because names sort as strings, abstract10 (2131230825) sits between abstract1 and abstract2,
     * so abstract2 equals abstract1 + 2 and abstract9 equals abstract1 + 9. Adding the suffix
     * minus one to abstract1 gives the wrong field for every suffix from 2 to 10, so code indexing
     * a series by suffix must go through the names.
     */
    public static int abstract1 = 2131230824;
    public static int abstract10 = 2131230825;
    public static int abstract2 = 2131230826;
    public static int abstract3 = 2131230827;
    public static int abstract4 = 2131230828;
    public static int abstract5 = 2131230829;
    public static int abstract6 = 2131230830;
    public static int abstract7 = 2131230831;
    public static int abstract8 = 2131230832;
    public static int abstract9 = 2131230833;
    public static int bottom_box_white = 2131230876;
    public static int cancel = 2131230891;
    /**
     * This series has seven entries with values 2131230904 to 2131230910, so suffixes and
     * positions differ: christmas8 is the seventh field and equals christmas1 + 6.
     */
    public static int christmas1 = 2131230904;
    public static int christmas10 = 2131230905;
    public static int christmas2 = 2131230906;
    public static int christmas3 = 2131230907;
    public static int christmas4 = 2131230908;
    public static int christmas6 = 2131230909;
    public static int christmas8 = 2131230910;
    public static int circle_background2 = 2131230911;
    public static int circle_small_white = 2131230913;
    public static int color_cicle = 2131230916;
    public static int color_cicle_stroke = 2131230917;
    public static int color_picker = 2131230918;
    public static int color_rect_stroke = 2131230919;
    public static int color_rect_stroke_light = 2131230920;
    public static int color_rectangle = 2131230921;
    public static int color_rectangle_stroke = 2131230922;
    public static int dot1 = 2131230958;
    public static int dot10 = 2131230959;
    public static int dot2 = 2131230960;
    public static int dot3 = 2131230961;
    public static int dot4 = 2131230962;
    public static int dot5 = 2131230963;
    public static int dot6 = 2131230964;
    public static int dot7 = 2131230965;
    public static int dot8 = 2131230966;
    public static int dot9 = 2131230967;
    public static int emojiz1 = 2131230970;
    public static int emojiz10 = 2131230971;
    public static int emojiz2 = 2131230972;
    public static int emojiz3 = 2131230973;
    public static int emojiz4 = 2131230974;
    public static int emojiz5 = 2131230975;
    public static int emojiz6 = 2131230976;
    public static int emojiz7 = 2131230977;
    public static int emojiz8 = 2131230978;
    public static int emojiz9 = 2131230979;
    /**
     * The ic_ fields do not form one run: ic_align_right1 is 2131231019, but ic_bgcolor jumps to
     * 2131231051, so their values cannot be derived from each other.
     */
    public static int ic_adjust = 2131231016;
    public static int ic_align_center1 = 2131231017;
    public static int ic_align_left1 = 2131231018;
    public static int ic_align_right1 = 2131231019;
    public static int ic_bgcolor = 2131231051;
    public static int ic_bottommove = 2131231052;
    public static int ic_control = 2131231063;
    public static int ic_copy = 2131231064;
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
    public static int ic_rotate = 2131231126;
    public static int ic_shadowcolor = 2131231129;
    /**
     * ic_text_bold and ic_text_bold1 are distinct fields (2131231136 and 2131231137), and the
     * italic and regular pairs follow the same pattern with their own values.
     */
    public static int ic_text_bold = 2131231136;
    public static int ic_text_bold1 = 2131231137;
    public static int ic_text_italic = 2131231138;
    public static int ic_text_italic1 = 2131231139;
    public static int ic_text_regular = 2131231140;
    public static int ic_text_regular1 = 2131231141;
    public static int ic_textbgcolor = 2131231142;
    public static int ic_textcolor = 2131231143;
    public static int ic_texture = 2131231144;
    public static int ic_topmove = 2131231145;
    public static int ic_xaxis = 2131231148;
    public static int ic_yaxis = 2131231149;
    public static int ic_zaxis = 2131231150;
    public static int layout_button = 2131231166;
    public static int lovely1 = 2131231206;
    public static int lovely10 = 2131231207;
    public static int lovely2 = 2131231208;
    public static int lovely3 = 2131231209;
    public static int lovely4 = 2131231210;
    public static int lovely5 = 2131231211;
    public static int lovely6 = 2131231212;
    public static int lovely7 = 2131231213;
    public static int lovely8 = 2131231214;
    public static int lovely9 = 2131231215;
    public static int pattern1 = 2131231327;
    public static int pattern10 = 2131231328;
    public static int pattern2 = 2131231329;
    public static int pattern3 = 2131231330;
    public static int pattern4 = 2131231331;
    public static int pattern5 = 2131231332;
    public static int pattern6 = 2131231333;
    public static int pattern7 = 2131231334;
    public static int pattern8 = 2131231335;
    public static int pattern9 = 2131231336;
    /**
     * selector_bold is 2131231386 and selector_italic is 2131231388, a step of two, so the three
     * selector_ fields are not consecutive.
     */
    public static int selector_bold = 2131231386;
    public static int selector_italic = 2131231388;
    public static int selector_regular = 2131231389;
    public static int thanksgiving1 = 2131231418;
    public static int thanksgiving10 = 2131231419;
    public static int thanksgiving2 = 2131231420;
    public static int thanksgiving3 = 2131231421;
    public static int thanksgiving4 = 2131231422;
    public static int thanksgiving5 = 2131231423;
    public static int thanksgiving6 = 2131231424;
    public static int thanksgiving7 = 2131231425;
    public static int thanksgiving8 = 2131231426;
    public static int thanksgiving9 = 2131231427;
}
