/*
 * A fixed table of named integer identifiers for colours, held as public static fields on an
 * abstract class that nothing here instantiates or extends. The fields are declared in ASCII name
 * order, and their values rise strictly in that same order with no value repeated, so a lookup by
 * name and a sort by value list the entries identically. None of the fields is final, so none is a
 * compile-time constant: it cannot serve as a switch case label, every use reads the field at run
 * time, and an assignment anywhere would change the value seen by all readers. Keeping the order
 * and uniqueness intact means a new entry must take an unused value that fits its name's sorted
 * position.
 */
package app.resources4;

public abstract class ColorRes {
    /**
     * The first run of plain names is not contiguous: values go 685, 686, 689, 717, 719, 720 and
     * so on in their last three digits, so gaps between neighbours are expected and do not mark
     * missing entries in this class.
     */
    public static int baseColor = 2131099685;
    public static int bgColor = 2131099686;
    /**
     * The value skips two numbers after bgColor, from 2131099686 to 2131099689, with nothing
     * declared in between.
     */
    public static int black = 2131099689;
    public static int catNormal = 2131099717;
    /**
     * colorAccent and colorAccent1 take adjacent values, 2131099719 and 2131099720, as do the two
     * colorPrimary entries further on.
     */
    public static int colorAccent = 2131099719;
    public static int colorAccent1 = 2131099720;
    public static int colorPrimary = 2131099727;
    public static int colorPrimaryDark = 2131099728;
    /**
     * disabledTab at 2131099791 and enabledTab at 2131099795 sit four apart even though they are
     * neighbours by name.
     */
    public static int disabledTab = 2131099791;
    public static int enabledTab = 2131099795;
    public static int imageBg = 2131099811;
    /**
     * The three imageTextView_ entries sort ahead of image_bg because an uppercase letter comes
     * before the underscore in ASCII, which is why their values 2131099812 to 2131099814 come just
     * before image_bg at 2131099815.
     */
    public static int imageTextView_SimpleBackgroundColor = 2131099812;
    public static int imageTextView_TextColor = 2131099813;
    public static int imageTextView_Transparent = 2131099814;
    public static int image_bg = 2131099815;
    public static int lightGray = 2131099819;
    /**
     * Each md_ colour family from here uses a block of consecutive values. Names within a family
     * sort as text, so _50 falls between _400 and _500: for this family _400, _50 and _500 hold
     * 2131099860, 2131099861 and 2131099862. A family with A entries spans 14 values, here
     * 2131099857 to 2131099870.
     */
    public static int md_amber_100 = 2131099857;
    public static int md_amber_200 = 2131099858;
    public static int md_amber_300 = 2131099859;
    public static int md_amber_400 = 2131099860;
    public static int md_amber_50 = 2131099861;
    public static int md_amber_500 = 2131099862;
    public static int md_amber_600 = 2131099863;
    public static int md_amber_700 = 2131099864;
    public static int md_amber_800 = 2131099865;
    public static int md_amber_900 = 2131099866;
    public static int md_amber_A100 = 2131099867;
    public static int md_amber_A200 = 2131099868;
    public static int md_amber_A400 = 2131099869;
    public static int md_amber_A700 = 2131099870;
    /**
     * A single entry with no siblings, placed by name between the amber and blue families and
     * taking the one value 2131099871 between them.
     */
    public static int md_black_1000 = 2131099871;
    /**
     * The blue family fills 2131099872 to 2131099885, starting immediately after md_black_1000
     * with no gap.
     */
    public static int md_blue_100 = 2131099872;
    public static int md_blue_200 = 2131099873;
    public static int md_blue_300 = 2131099874;
    public static int md_blue_400 = 2131099875;
    public static int md_blue_50 = 2131099876;
    public static int md_blue_500 = 2131099877;
    public static int md_blue_600 = 2131099878;
    public static int md_blue_700 = 2131099879;
    public static int md_blue_800 = 2131099880;
    public static int md_blue_900 = 2131099881;
    public static int md_blue_A100 = 2131099882;
    public static int md_blue_A200 = 2131099883;
    public static int md_blue_A400 = 2131099884;
    public static int md_blue_A700 = 2131099885;
    /**
     * This family has only ten entries and no A entries, so it covers 2131099886 to 2131099895 and
     * the next family starts at the following value.
     */
    public static int md_blue_grey_100 = 2131099886;
    public static int md_blue_grey_200 = 2131099887;
    public static int md_blue_grey_300 = 2131099888;
    public static int md_blue_grey_400 = 2131099889;
    public static int md_blue_grey_50 = 2131099890;
    public static int md_blue_grey_500 = 2131099891;
    public static int md_blue_grey_600 = 2131099892;
    public static int md_blue_grey_700 = 2131099893;
    public static int md_blue_grey_800 = 2131099894;
    public static int md_blue_grey_900 = 2131099895;
    /**
     * Another ten-entry family without A entries, covering 2131099896 to 2131099905.
     */
    public static int md_brown_100 = 2131099896;
    public static int md_brown_200 = 2131099897;
    public static int md_brown_300 = 2131099898;
    public static int md_brown_400 = 2131099899;
    public static int md_brown_50 = 2131099900;
    public static int md_brown_500 = 2131099901;
    public static int md_brown_600 = 2131099902;
    public static int md_brown_700 = 2131099903;
    public static int md_brown_800 = 2131099904;
    public static int md_brown_900 = 2131099905;
    /**
     * Full 14-entry family, 2131099906 to 2131099919; the _50 entry again sits between _400 and
     * _500.
     */
    public static int md_cyan_100 = 2131099906;
    public static int md_cyan_200 = 2131099907;
    public static int md_cyan_300 = 2131099908;
    public static int md_cyan_400 = 2131099909;
    public static int md_cyan_50 = 2131099910;
    public static int md_cyan_500 = 2131099911;
    public static int md_cyan_600 = 2131099912;
    public static int md_cyan_700 = 2131099913;
    public static int md_cyan_800 = 2131099914;
    public static int md_cyan_900 = 2131099915;
    public static int md_cyan_A100 = 2131099916;
    public static int md_cyan_A200 = 2131099917;
    public static int md_cyan_A400 = 2131099918;
    public static int md_cyan_A700 = 2131099919;
    /**
     * The deep_orange and deep_purple families follow back to back, 2131099920 to 2131099933 and
     * 2131099934 to 2131099947.
     */
    public static int md_deep_orange_100 = 2131099920;
    public static int md_deep_orange_200 = 2131099921;
    public static int md_deep_orange_300 = 2131099922;
    public static int md_deep_orange_400 = 2131099923;
    public static int md_deep_orange_50 = 2131099924;
    public static int md_deep_orange_500 = 2131099925;
    public static int md_deep_orange_600 = 2131099926;
    public static int md_deep_orange_700 = 2131099927;
    public static int md_deep_orange_800 = 2131099928;
    public static int md_deep_orange_900 = 2131099929;
    public static int md_deep_orange_A100 = 2131099930;
    public static int md_deep_orange_A200 = 2131099931;
    public static int md_deep_orange_A400 = 2131099932;
    public static int md_deep_orange_A700 = 2131099933;
    public static int md_deep_purple_100 = 2131099934;
    public static int md_deep_purple_200 = 2131099935;
    public static int md_deep_purple_300 = 2131099936;
    public static int md_deep_purple_400 = 2131099937;
    public static int md_deep_purple_50 = 2131099938;
    public static int md_deep_purple_500 = 2131099939;
    public static int md_deep_purple_600 = 2131099940;
    public static int md_deep_purple_700 = 2131099941;
    public static int md_deep_purple_800 = 2131099942;
    public static int md_deep_purple_900 = 2131099943;
    public static int md_deep_purple_A100 = 2131099944;
    public static int md_deep_purple_A200 = 2131099945;
    public static int md_deep_purple_A400 = 2131099946;
    public static int md_deep_purple_A700 = 2131099947;
    /**
     * The green family covers 2131099948 to 2131099961 and is followed at once by grey.
     */
    public static int md_green_100 = 2131099948;
    public static int md_green_200 = 2131099949;
    public static int md_green_300 = 2131099950;
    public static int md_green_400 = 2131099951;
    public static int md_green_50 = 2131099952;
    public static int md_green_500 = 2131099953;
    public static int md_green_600 = 2131099954;
    public static int md_green_700 = 2131099955;
    public static int md_green_800 = 2131099956;
    public static int md_green_900 = 2131099957;
    public static int md_green_A100 = 2131099958;
    public static int md_green_A200 = 2131099959;
    public static int md_green_A400 = 2131099960;
    public static int md_green_A700 = 2131099961;
    /**
     * Ten entries, no A entries: 2131099962 to 2131099971, so indigo begins at 2131099972.
     */
    public static int md_grey_100 = 2131099962;
    public static int md_grey_200 = 2131099963;
    public static int md_grey_300 = 2131099964;
    public static int md_grey_400 = 2131099965;
    public static int md_grey_50 = 2131099966;
    public static int md_grey_500 = 2131099967;
    public static int md_grey_600 = 2131099968;
    public static int md_grey_700 = 2131099969;
    public static int md_grey_800 = 2131099970;
    public static int md_grey_900 = 2131099971;
    public static int md_indigo_100 = 2131099972;
    public static int md_indigo_200 = 2131099973;
    public static int md_indigo_300 = 2131099974;
    public static int md_indigo_400 = 2131099975;
    public static int md_indigo_50 = 2131099976;
    public static int md_indigo_500 = 2131099977;
    public static int md_indigo_600 = 2131099978;
    public static int md_indigo_700 = 2131099979;
    public static int md_indigo_800 = 2131099980;
    public static int md_indigo_900 = 2131099981;
    public static int md_indigo_A100 = 2131099982;
    public static int md_indigo_A200 = 2131099983;
    public static int md_indigo_A400 = 2131099984;
    public static int md_indigo_A700 = 2131099985;
    /**
     * The light_blue family ends at 2131099999, and the next family rolls over to 2131100000; the
     * digit count is unchanged and every value stays below Integer.MAX_VALUE of 2147483647.
     */
    public static int md_light_blue_100 = 2131099986;
    public static int md_light_blue_200 = 2131099987;
    public static int md_light_blue_300 = 2131099988;
    public static int md_light_blue_400 = 2131099989;
    public static int md_light_blue_50 = 2131099990;
    public static int md_light_blue_500 = 2131099991;
    public static int md_light_blue_600 = 2131099992;
    public static int md_light_blue_700 = 2131099993;
    public static int md_light_blue_800 = 2131099994;
    public static int md_light_blue_900 = 2131099995;
    public static int md_light_blue_A100 = 2131099996;
    public static int md_light_blue_A200 = 2131099997;
    public static int md_light_blue_A400 = 2131099998;
    public static int md_light_blue_A700 = 2131099999;
    /**
     * light_green takes 2131100000 to 2131100013, the first block of this run past the rollover.
     */
    public static int md_light_green_100 = 2131100000;
    public static int md_light_green_200 = 2131100001;
    public static int md_light_green_300 = 2131100002;
    public static int md_light_green_400 = 2131100003;
    public static int md_light_green_50 = 2131100004;
    public static int md_light_green_500 = 2131100005;
    public static int md_light_green_600 = 2131100006;
    public static int md_light_green_700 = 2131100007;
    public static int md_light_green_800 = 2131100008;
    public static int md_light_green_900 = 2131100009;
    public static int md_light_green_A100 = 2131100010;
    public static int md_light_green_A200 = 2131100011;
    public static int md_light_green_A400 = 2131100012;
    public static int md_light_green_A700 = 2131100013;
    /**
     * The lime, orange, pink, purple, red and teal families each take 14 consecutive values in
     * turn, from lime at 2131100014 through teal ending at 2131100097.
     */
    public static int md_lime_100 = 2131100014;
    public static int md_lime_200 = 2131100015;
    public static int md_lime_300 = 2131100016;
    public static int md_lime_400 = 2131100017;
    public static int md_lime_50 = 2131100018;
    public static int md_lime_500 = 2131100019;
    public static int md_lime_600 = 2131100020;
    public static int md_lime_700 = 2131100021;
    public static int md_lime_800 = 2131100022;
    public static int md_lime_900 = 2131100023;
    public static int md_lime_A100 = 2131100024;
    public static int md_lime_A200 = 2131100025;
    public static int md_lime_A400 = 2131100026;
    public static int md_lime_A700 = 2131100027;
    public static int md_orange_100 = 2131100028;
    public static int md_orange_200 = 2131100029;
    public static int md_orange_300 = 2131100030;
    public static int md_orange_400 = 2131100031;
    public static int md_orange_50 = 2131100032;
    public static int md_orange_500 = 2131100033;
    public static int md_orange_600 = 2131100034;
    public static int md_orange_700 = 2131100035;
    public static int md_orange_800 = 2131100036;
    public static int md_orange_900 = 2131100037;
    public static int md_orange_A100 = 2131100038;
    public static int md_orange_A200 = 2131100039;
    public static int md_orange_A400 = 2131100040;
    public static int md_orange_A700 = 2131100041;
    public static int md_pink_100 = 2131100042;
    public static int md_pink_200 = 2131100043;
    public static int md_pink_300 = 2131100044;
    public static int md_pink_400 = 2131100045;
    public static int md_pink_50 = 2131100046;
    public static int md_pink_500 = 2131100047;
    public static int md_pink_600 = 2131100048;
    public static int md_pink_700 = 2131100049;
    public static int md_pink_800 = 2131100050;
    public static int md_pink_900 = 2131100051;
    public static int md_pink_A100 = 2131100052;
    public static int md_pink_A200 = 2131100053;
    public static int md_pink_A400 = 2131100054;
    public static int md_pink_A700 = 2131100055;
    public static int md_purple_100 = 2131100056;
    public static int md_purple_200 = 2131100057;
    public static int md_purple_300 = 2131100058;
    public static int md_purple_400 = 2131100059;
    public static int md_purple_50 = 2131100060;
    public static int md_purple_500 = 2131100061;
    public static int md_purple_600 = 2131100062;
    public static int md_purple_700 = 2131100063;
    public static int md_purple_800 = 2131100064;
    public static int md_purple_900 = 2131100065;
    public static int md_purple_A100 = 2131100066;
    public static int md_purple_A200 = 2131100067;
    public static int md_purple_A400 = 2131100068;
    public static int md_purple_A700 = 2131100069;
    public static int md_red_100 = 2131100070;
    public static int md_red_200 = 2131100071;
    public static int md_red_300 = 2131100072;
    public static int md_red_400 = 2131100073;
    public static int md_red_50 = 2131100074;
    public static int md_red_500 = 2131100075;
    public static int md_red_600 = 2131100076;
    public static int md_red_700 = 2131100077;
    public static int md_red_800 = 2131100078;
    public static int md_red_900 = 2131100079;
    public static int md_red_A100 = 2131100080;
    public static int md_red_A200 = 2131100081;
    public static int md_red_A400 = 2131100082;
    public static int md_red_A700 = 2131100083;
    public static int md_teal_100 = 2131100084;
    public static int md_teal_200 = 2131100085;
    public static int md_teal_300 = 2131100086;
    public static int md_teal_400 = 2131100087;
    public static int md_teal_50 = 2131100088;
    public static int md_teal_500 = 2131100089;
    public static int md_teal_600 = 2131100090;
    public static int md_teal_700 = 2131100091;
    public static int md_teal_800 = 2131100092;
    public static int md_teal_900 = 2131100093;
    public static int md_teal_A100 = 2131100094;
    public static int md_teal_A200 = 2131100095;
    public static int md_teal_A400 = 2131100096;
    public static int md_teal_A700 = 2131100097;
    /**
     * A lone entry placed by name between teal and yellow, holding 2131100098.
     */
    public static int md_white_1000 = 2131100098;
    /**
     * The last md_ family, 2131100099 to 2131100112; the run of md_ families is unbroken from
     * 2131099857 to here.
     */
    public static int md_yellow_100 = 2131100099;
    public static int md_yellow_200 = 2131100100;
    public static int md_yellow_300 = 2131100101;
    public static int md_yellow_400 = 2131100102;
    public static int md_yellow_50 = 2131100103;
    public static int md_yellow_500 = 2131100104;
    public static int md_yellow_600 = 2131100105;
    public static int md_yellow_700 = 2131100106;
    public static int md_yellow_800 = 2131100107;
    public static int md_yellow_900 = 2131100108;
    public static int md_yellow_A100 = 2131100109;
    public static int md_yellow_A200 = 2131100110;
    public static int md_yellow_A400 = 2131100111;
    public static int md_yellow_A700 = 2131100112;
    /**
     * After the md_ run the values jump from 2131100112 to 2131100189; the two seekbar entries are
     * adjacent at 2131100189 and 2131100190.
     */
    public static int seekbarNormal = 2131100189;
    public static int seekbarSelection = 2131100190;
    /**
     * subToolsBg at 2131100194 leaves a gap of three after seekbarSelection.
     */
    public static int subToolsBg = 2131100194;
    /**
     * transparent and white are two apart, 2131100213 and 2131100215, with no entry between them
     * by name or by value.
     */
    public static int transparent = 2131100213;
    public static int white = 2131100215;

}
