/*
 * Holds thirteen int literals as public static non-final fields on an abstract holder class; the
 * fields follow ASCII name order with strictly rising values, and as non-constants they are read
 * at run time.
 */
package res;

public abstract class LayoutRes {
    public static int activity_background_gallery = 2131558429;
    public static int activity_crop = 2131558435;
    public static int content_background = 2131558452;
    public static int crop_image_view = 2131558455;
    public static int dialog_category_search = 2131558474;
    public static int frag_background_category_list = 2131558482;
    public static int frag_background_list = 2131558483;
    public static int ratio_layout = 2131558562;
    public static int row_background = 2131558564;
    public static int row_background2 = 2131558565;
    public static int row_background_category = 2131558566;
    public static int row_ratio = 2131558571;
    public static int template_category_row = 2131558587;
}
