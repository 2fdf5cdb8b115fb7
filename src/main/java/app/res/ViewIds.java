/*
 * Holds fixed integer ids for views as public non-final static fields. Because they are not
 * compile-time constants, they cannot serve as switch case labels, and any code may overwrite
 * them.
 */
package app.res;

public abstract class ViewIds {
    public static int appIconImage = 2131361915;
    public static int direction = 2131362056;
    public static int image_offer_banner = 2131362151;
    public static int item_layout = 2131362238;
    public static int ivAdClose = 2131362251;
    public static int ivAdImage = 2131362252;
    public static int ivLoader = 2131362275;
    public static int offer_banner_layout = 2131362489;
    public static int offer_txt = 2131362491;
    public static int progress = 2131362519;
    public static int rLayoutTop = 2131362529;
    public static int rlAppIcon = 2131362565;
    public static int rlHeader = 2131362566;
    public static int rvAppsList = 2131362570;
    public static int tvAdLoading = 2131362802;
    public static int tvAdTitle = 2131362803;
    public static int tvAppName = 2131362804;
}
