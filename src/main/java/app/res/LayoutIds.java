/*
 * Fixed integer ids for three layout resources, stored as public non-final static fields.
 */
package app.res;

public abstract class LayoutIds {
    public static int interstitial_ads = 2131558492;
    public static int more_apps = 2131558514;
    public static int more_apps_item = 2131558515;
}
