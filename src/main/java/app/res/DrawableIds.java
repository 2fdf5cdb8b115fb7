/*
 * Holds fixed integer ids for drawable resources as public, non-final static fields. Since they
 * are not constants, each use reads the current value at run time, and any code can reassign them.
 */
package app.res;

public abstract class DrawableIds {
    public static int ad_bg = 2131230834;
    public static int animation_rabbit = 2131230861;
    public static int ic_close_interstitial = 2131231058;
    public static int ic_launcher_background = 2131231091;
    public static int ic_launcher_foreground = 2131231092;
    public static int offer_banner = 2131231285;
    public static int offer_banner2 = 2131231286;
    public static int offer_banner_3 = 2131231287;
    public static int rabbit1 = 2131231351;
    public static int rabbit2 = 2131231352;
    public static int rabbit3 = 2131231353;
    public static int rabbit4 = 2131231354;
    public static int rabbit5 = 2131231355;
    public static int rabbit6 = 2131231356;
}
