/*
 * Groups int values under style and theme names as public static fields, set in the static
 * initializer on first use.
 */
package app.billing;

public abstract class StyleRes {
    public static int AppTheme;
    public static int DialogAnimation_;
    public static int MyAlertDialogStyle;
    public static int Theme_AppCompat_Translucent;

    static {
        StyleRes.AppTheme = 2131886091;
        StyleRes.DialogAnimation_ = 2131886321;
        StyleRes.MyAlertDialogStyle = 2131886334;
        StyleRes.Theme_AppCompat_Translucent = 2131886512;
    }
}
