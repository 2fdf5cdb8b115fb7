/*
 * Names int values as non-final public static fields on an abstract class with no logic; callers
 * read them by name, and the values rise with the names in character order.
 */
package app.res2;

public abstract class StringRes {

    public static int app_name = 2131820594;
    public static int avatar_style = 2131820601;
    public static int beard = 2131820608;
    public static int check_internet = 2131820631;
    public static int create_avatar = 2131820666;
    public static int create_avatar_style = 2131820667;
    public static int earring = 2131820692;
    public static int face = 2131820711;
    public static int face_error_des = 2131820712;
    public static int female = 2131820728;
    public static int give_permission_access = 2131820742;
    public static int glasses = 2131820744;
    public static int hair = 2131820753;
    public static int hat = 2131820754;
    public static int longHair = 2131820792;
    public static int male = 2131820796;
    public static int multiColorHair = 2131820857;
    public static int no = 2131820868;
    public static int no_face_found_warning = 2131820874;
    public static int ok = 2131820891;
    public static int please_wait = 2131820910;
    public static int save = 2131820945;
    public static int select_age_group = 2131820951;
    public static int select_gender = 2131820952;
    /**
     * something_went_wrong (2131820967) and something_wrong (2131820968) are separate, adjacent
     * fields with nearly identical names, so a slip between them compiles and silently picks the
     * other value.
     */
    public static int something_went_wrong = 2131820967;
    public static int something_wrong = 2131820968;
    public static int txt_leave = 2131821026;
    /**
     * yes matches IdRes.yes by name only; the values differ, 2131821068 here against 2131362889
     * there.
     */
    public static int yes = 2131821068;
}
