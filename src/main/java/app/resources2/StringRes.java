/*
 * Names string identifiers in static, non-final int fields that are read by name.
 */
package app.resources2;

public abstract class StringRes {
    public StringRes() {
    }

    public static int _3d = 2131820545;
    public static int action_settings = 2131820575;
    /**
     * This shares its name with Color2.bgColor but holds 2131820610, so qualify it by class.
     */
    public static int bgColor = 2131820610;
    public static int color = 2131820640;
    public static int control = 2131820664;
    public static int fonts = 2131820732;
    public static int opacity = 2131820894;
    public static int shadow = 2131820959;
    public static int text_color = 2131820983;
    public static int texture = 2131820987;
}
