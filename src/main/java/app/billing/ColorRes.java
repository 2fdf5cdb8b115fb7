/*
 * Exposes a fixed set of int values under color-style names as public static fields, assigned in
 * the static initializer on the first use of the class. Being abstract, the class cannot be
 * instantiated directly and only groups the values. The fields are not final, so they are not
 * compile-time constants: readers get the current value, and any code may reassign them.
 */
package app.billing;

public abstract class ColorRes {
    public static int baseColor;
    public static int blockColor;
    public static int colorAccent;
    public static int colorBlack;
    public static int colorGreen;
    public static int colorInAppItemPurchaseButton;
    public static int colorPrimary;
    public static int colorPrimaryDark;
    public static int colorSecondary;
    public static int colorSecondaryBackground;
    public static int dark_pink;
    public static int gray;
    public static int pink22;
    public static int text_color;
    public static int white;
    public static int yellow_box;
    public static int yellow_light;

    static {
        ColorRes.baseColor = 2131099685;
        ColorRes.blockColor = 2131099692;
        ColorRes.colorAccent = 2131099719;
        ColorRes.colorBlack = 2131099723;
        ColorRes.colorGreen = 2131099724;
        ColorRes.colorInAppItemPurchaseButton = 2131099725;
        ColorRes.colorPrimary = 2131099727;
        ColorRes.colorPrimaryDark = 2131099728;
        ColorRes.colorSecondary = 2131099730;
        ColorRes.colorSecondaryBackground = 2131099731;
        ColorRes.dark_pink = 2131099748;
        ColorRes.gray = 2131099802;
        ColorRes.pink22 = 2131100167;
        ColorRes.text_color = 2131100206;
        ColorRes.white = 2131100215;
        ColorRes.yellow_box = 2131100219;
        ColorRes.yellow_light = 2131100220;
    }
}
