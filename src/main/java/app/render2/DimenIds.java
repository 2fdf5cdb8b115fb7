/*
 * Named int values held as public static fields. The fields are not final, so any code can
 * reassign them. The class has no logic that computes or checks them.
 */
package app.render2;

public abstract class DimenIds {
    public static int drawable_sticker_width = 2131165340;

    public static int one_10dp = 2131165636;
    public static int one_2dp = 2131165637;
    public static int one_3dp = 2131165639;
    public static int one_5dp = 2131165640;
    public static int one_dp = 2131165641;
    public static int s100dp = 2131165663;
    public static int shapeSize = 2131165665;
    public static int sticker_icon_size = 2131165672;
    public static int sticker_width = 2131165673;
    public static int text_sticker_height = 2131165703;
    public static int text_sticker_width = 2131165704;
}
