/*
 * Holds layout ids as int literals in public static fields that are not final.
 */
package app.resources;

public abstract class LayoutIds {
    /**
     * Because these fields are not constant expressions, they cannot serve as switch case labels,
     * and any code may reassign them.
     */
    public static int activity_sticker_gallery=2131558443;
    public static int row_sticker_category=2131558574;
    public static int row_sticker2=2131558573;
    public static int frag_sticker_category_list=2131558484;
    public static int row_sticker=2131558572;
    public static int content_main1=2131558454;
    public static int dialog_category_search=2131558474;
    public static int frag_sticker_list=2131558485;
    public static int crop_image_view_sticker=2131558456;
    public static int sticker_edit_dialog=2131558582;
    public static int template_category_row=2131558587;

}
