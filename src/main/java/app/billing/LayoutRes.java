/*
 * Groups int values under layout-style names as public static fields, set once in the static
 * initializer when the class is first used.
 */
package app.billing;

public abstract class LayoutRes {
    public static int activity_purchase_premium;
    public static int exitalert_dialog;
    public static int premium_view;
    public static int remove_watermark_dialog;

    static {
        LayoutRes.activity_purchase_premium = 2131558439;
        LayoutRes.exitalert_dialog = 2131558478;
        LayoutRes.premium_view = 2131558561;
        LayoutRes.remove_watermark_dialog = 2131558563;
    }
}
