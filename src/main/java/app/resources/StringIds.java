/*
 * Collects string ids as int literals in public static fields that any class can read. The fields
 * are not final, so any code may reassign one, and readers then see the last value stored rather
 * than the literal written here. Fields are matched by name only, and the values are not in sorted
 * order, so a new id can be added anywhere in the list.
 */
package app.resources;

public abstract class StringIds {
    public static int app_name=2131820594;
    public static int select_Picture=2131820950;
    public static int arrow=2131820597;
    public static int bar=2131820605;
    public static int crop=2131820669;
    public static int edit=2131820693;
    public static int choose_shapes=2131820635;
    public static int shapes=2131820961;
    public static int ribbon=2131820935;
    public static int jewellery=2131820775;
    public static int line=2131820784;
    public static int number=2131820883;
    public static int outline=2131820898;
    /**
     * abstract is a reserved word in Java, so this field needs the trailing underscore to compile;
     * callers must write abstract_.
     */
    public static int abstract_=2131820573;
    public static int custom=2131820670;
    public static int d_avatar=2131820671;
    public static int choose_sticker=2131820636;
    public static int technology=2131820980;
    public static int hospital=2131820763;
    public static int account=2131820574;
    public static int agriculture=2131820585;
    public static int avatar=2131820600;
    public static int restaurant=2131820929;
    public static int mask=2131820797;
    public static int umbrella=2131821053;
    public static int tree=2131820998;

    /**
     * The blank lines only group the list visually; they do not change how any field is read.
     */
    public static int table=2131820978;
    public static int yoga=2131821069;
    public static int music=2131820858;
    public static int decoration_shape=2131820677;
    public static int bs_pack3_=2131820618;
    public static int please_wait_=2131820911;
    public static int edit_image=2131820694;
    public static int geek=2131820740;
    public static int game=2131820737;
    public static int alphabet=2131820586;
    public static int politics=2131820912;
    public static int robot=2131820936;
    public static int fire=2131820729;
    public static int color_shape2_=2131820643;
    public static int pop_art=2131820913;
    public static int graffiti=2131820750;
    public static int education=2131820695;
    public static int decorate_shape_=2131820676;
    public static int colorful=2131820644;
    public static int nature=2131820865;
    public static int bs_pack2_=2131820617;
    public static int candy=2131820624;
    public static int basic=2131820607;
    public static int add_shapes=2131820580;
    public static int grasses=2131820751;
    /**
     * add_shape and add_shapes are separate fields holding different values, so using one name in
     * place of the other picks a different string.
     */
    public static int add_shape=2131820579;
    public static int monthly_subs=2131820819;
    public static int not_valid_area=2131820879;
    public static int yearly_subs=2131821067;
    public static int dealer=2131820675;
    public static int ngo=2131820867;
    public static int service=2131820954;
    public static int pharmacy=2131820906;
    public static int salon=2131820944;

    public static int gym=2131820752;
    public static int use=2131821056;
    public static int enter_category_name=2131820699;
    public static int transport=2131820996;
    public static int color_shape=2131820642;
    public static int sports=2131820969;
    public static int car=2131820625;
    public static int photography=2131820907;
    public static int gallery=2131820736;
    public static int fashion=2131820721;
    public static int realstate=2131820924;
    public static int shape_sticker=2131820960;
    /**
     * Names such as no_Image_ and please_wait_ keep their trailing underscores and mixed case, and
     * code must spell them exactly so.
     */
    public static int no_Image_=2131820871;
    public static int artwork=2131820598;
    public static int something_wrong=2131820968;
    public static int dance=2131820672;
    public static int food=2131820733;
    public static int badge=2131820604;
    public static int car_wash=2131820626;
    public static int travel=2131820997;
    public static int barber=2131820606;
    public static int pixelated=2131820909;
    public static int electricion=2131820696;
    public static int engineer=2131820698;
    public static int cafe=2131820621;
    public static int business=2131820619;
    public static int beauty=2131820609;
    /**
     * Since these are not constant expressions, none of them can be a switch case label or an
     * annotation argument.
     */
    public static int view_all=2131821059;
    public static int onetime_sku=2131820893;
}
