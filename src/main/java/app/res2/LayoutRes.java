/*
 * Holds twelve named int values as public static fields of an abstract class and nothing else. The
 * fields are not final, so their values are read at run time and any code can reassign them; they
 * rise in name order.
 */
package app.res2;

public abstract class LayoutRes {

    public static int activity_avtarstyle_by_face_detection = 2131558428;
    public static int activity_camera = 2131558430;
    public static int activity_color = 2131558433;
    public static int activity_create_avatar = 2131558434;
    public static int activity_edit_avatar = 2131558436;
    public static int activity_sample = 2131558440;
    public static int back_dialog = 2131558449;
    public static int designer_adapter_item = 2131558473;
    public static int face_error_dialog = 2131558480;
    public static int row_color = 2131558568;
    public static int row_hair = 2131558569;
    public static int row_hair_main_category = 2131558570;
}
