/*
 * Gathers named int values as public static fields of an abstract class, with no methods and no
 * shared logic; other code reads them by name. The fields lack final, so they are not compile-time
 * constants. Readers see the live value, and a write from anywhere changes it for every later
 * reader. Values increase in the same order as the names sorted by character code, and no two
 * fields hold the same value.
 */
package app.res2;

public abstract class DimenRes {

    public static int bottom_height = 2131165271;
    public static int bottom_height1 = 2131165272;
    public static int button_height = 2131165275;
    public static int create_avatar_bottom_height = 2131165287;
    public static int dialog_header_height = 2131165336;
    public static int dialog_textsize = 2131165337;
    public static int footer_height = 2131165345;
    public static int footer_height1 = 2131165346;
    public static int footer_height2 = 2131165347;
    public static int footer_height3 = 2131165348;
    public static int header_height = 2131165350;
    public static int header_height1 = 2131165351;
    public static int header_textsize = 2131165352;
    /**
     * margin1dp, margin3dp and margin5dp are separate fields from margin_1dp, margin_3dp and
     * margin_5dp, with different values (margin1dp is 2131165363, margin_1dp is 2131165371), so
     * swapping one spelling for the other changes what a caller gets.
     */
    public static int margin1dp = 2131165363;
    public static int margin3dp = 2131165364;
    public static int margin5dp = 2131165365;
    /**
     * A field's number suffix does not give its value: margin_10dp holds 2131165366, not 10.
     * Sorting by character also puts margin_10dp through margin_18dp ahead of margin_1dp.
     */
    public static int margin_10dp = 2131165366;
    public static int margin_12dp = 2131165367;
    public static int margin_14dp = 2131165368;
    public static int margin_16dp = 2131165369;
    public static int margin_18dp = 2131165370;
    public static int margin_1dp = 2131165371;
    public static int margin_20dp = 2131165372;
    public static int margin_22dp = 2131165373;
    public static int margin_24dp = 2131165374;
    public static int margin_26dp = 2131165375;
    public static int margin_28dp = 2131165376;
    public static int margin_2dp = 2131165377;
    public static int margin_30dp = 2131165378;
    public static int margin_3dp = 2131165379;
    public static int margin_40dp = 2131165380;
    public static int margin_4dp = 2131165381;
    public static int margin_50dp = 2131165382;
    public static int margin_55dp = 2131165383;
    public static int margin_5dp = 2131165384;
    public static int margin_60dp = 2131165385;
    public static int margin_6dp = 2131165386;
    public static int margin_8dp = 2131165387;
    public static int maskHeight = 2131165388;
    public static int maskWidth = 2131165389;
    /**
     * Values are not evenly spaced: maskWidth is 2131165389, while the next field, padding_10dp,
     * is 2131165642, so no field can be computed by adding an offset to a neighbour.
     */
    public static int padding_10dp = 2131165642;
    public static int padding_12dp = 2131165643;
    public static int padding_14dp = 2131165644;
    public static int padding_15dp = 2131165645;
    public static int padding_16dp = 2131165646;
    public static int padding_17dp = 2131165647;
    public static int padding_18dp = 2131165648;
    public static int padding_1dp = 2131165649;
    public static int padding_20dp = 2131165650;
    public static int padding_22dp = 2131165651;
    public static int padding_24dp = 2131165652;
    public static int padding_26dp = 2131165653;
    public static int padding_28dp = 2131165654;
    public static int padding_2dp = 2131165655;
    public static int padding_30dp = 2131165656;
    public static int padding_3dp = 2131165657;
    public static int padding_4dp = 2131165658;
    public static int padding_5dp = 2131165659;
    public static int padding_6dp = 2131165660;
    public static int padding_8dp = 2131165661;
    public static int pir_watermark_margin = 2131165662;
    public static int spacing = 2131165666;
    public static int spacing_large = 2131165667;
    public static int spacing_small = 2131165668;
    public static int spacing_xlarge = 2131165669;
    public static int spacing_xsmall = 2131165670;
    public static int text_size_10sp = 2131165691;
    public static int text_size_12sp = 2131165692;
    public static int text_size_14sp = 2131165693;
    public static int text_size_16sp = 2131165694;
    public static int text_size_18sp = 2131165695;
    public static int text_size_20sp = 2131165696;
    public static int text_size_22sp = 2131165697;
    public static int text_size_24sp = 2131165698;
    public static int text_size_26sp = 2131165699;
    public static int text_size_28sp = 2131165700;
    public static int text_size_30sp = 2131165701;
    /**
     * text_size_8sp is the last and largest value, 2131165702, following text_size_30sp in
     * character order since 8 sorts after 3.
     */
    public static int text_size_8sp = 2131165702;
}
