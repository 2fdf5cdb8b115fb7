/*
 * Holds named int values as public static fields of an abstract class with no other members. The
 * fields are not final, so each read fetches the current value at run time, and any code may
 * reassign one.
 */
package app.res2;

public abstract class ColorRes {

    public static int baseColor = 2131099685;
    public static int black = 2131099689;
    public static int blackTransparent = 2131099690;
    public static int bottomBoxColor = 2131099694;
    public static int cameraOverlayColor = 2131099712;
    public static int colorAccent = 2131099719;
    public static int colorLightGray = 2131099726;
    public static int colorPrimary = 2131099727;
    public static int colorPrimaryDark = 2131099728;
    public static int faceColor = 2131099798;
    /**
     * The digits in purple_200, purple_500 and purple_700 are part of the names only; their values
     * run 2131100176 to 2131100178, one apart.
     */
    public static int purple_200 = 2131100176;
    public static int purple_500 = 2131100177;
    public static int purple_700 = 2131100178;
    public static int red_color = 2131100182;
    public static int teal_200 = 2131100201;
    public static int teal_700 = 2131100202;
    public static int toggleColor = 2131100207;
    public static int transparent = 2131100213;
    public static int white = 2131100215;
    public static int white1_ = 2131100216;
    public static int whiteAlpha = 2131100217;
}
