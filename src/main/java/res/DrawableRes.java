/*
 * Holds 75 int literals as public static fields on an abstract class that declares no methods, so
 * it is used only for its fields. Unlike AnimRes and StyleableRes, which copy values from R, the
 * numbers are written out in the source. The fields are not final, so they are not compile-time
 * constants: callers read them at run time, any code can reassign them, and they cannot serve as
 * switch case labels.
 */
package res;

public abstract class DrawableRes {
    /**
     * Values rise strictly from this field to the last, and the fields run in ASCII order of their
     * names.
     */
    public static int a4paper_200dp = 2131230727;
    public static int a4paper_300dp = 2131230728;
    public static int a4paper_72dp = 2131230729;
    /**
     * The jump from 2131230729 to 2131230874 shows the numbers are not contiguous; only some
     * values in the range have a field.
     */
    public static int border_selection = 2131230874;
    public static int btn_border = 2131230880;
    public static int button_border = 2131230890;
    public static int color = 2131230915;
    public static int crop_buttons = 2131230942;
    /**
     * Within a group of related names the values can be consecutive, as these five run from
     * 2131230953 to 2131230957.
     */
    public static int desktop_wall_1280_800 = 2131230953;
    public static int desktop_wall_1366_768 = 2131230954;
    public static int desktop_wall_1920_1080 = 2131230955;
    public static int device_wall_land = 2131230956;
    public static int device_wall_port = 2131230957;
    public static int download_icon = 2131230968;
    public static int facebook_ad_image = 2131230989;
    public static int facebook_app_image = 2131230990;
    public static int facebook_cover = 2131230991;
    public static int facebook_group_cover_photo = 2131230992;
    public static int facebook_post = 2131230993;
    public static int facebook_profile_image = 2131230994;
    public static int google_cover = 2131231010;
    public static int google_cover_photo = 2131231011;
    public static int google_profile_photo = 2131231012;
    public static int gradient = 2131231015;
    public static int ic_back = 2131231023;
    public static int ic_color = 2131231059;
    public static int ic_cross1 = 2131231065;
    public static int ic_done = 2131231070;
    public static int ic_gallery = 2131231080;
    public static int ic_interchange1 = 2131231089;
    public static int ic_orientation = 2131231112;
    public static int ic_orientation_selected = 2131231113;
    public static int ic_premium = 2131231117;
    public static int ic_result1 = 2131231122;
    public static int ic_right = 2131231123;
    public static int infographic = 2131231155;
    public static int infographic_598_800 = 2131231156;
    public static int infographic_663_800 = 2131231157;
    public static int infographic_684_870 = 2131231158;
    public static int instagram_1080_1350 = 2131231159;
    public static int instagram_1080_566 = 2131231160;
    public static int instagram_post = 2131231161;
    public static int letter_200dp = 2131231183;
    public static int letter_300dp = 2131231184;
    public static int letter_72dp = 2131231185;
    public static int linkedin_banner = 2131231201;
    public static int linkedin_cover = 2131231202;
    public static int linkedin_profile_image = 2131231203;
    public static int lockimg = 2131231204;
    public static int logo = 2131231205;
    public static int pinterest_board_display = 2131231337;
    public static int pinterest_pin = 2131231338;
    public static int pinterest_profile = 2131231339;
    /**
     * Since '9' sorts before '_', poster9_16 comes before poster_16_9 and takes the smaller value,
     * 2131231341 against 2131231342.
     */
    public static int poster9_16 = 2131231341;
    public static int poster_16_9 = 2131231342;
    public static int poster_1_1 = 2131231343;
    public static int poster_2_3 = 2131231344;
    public static int poster_3_4 = 2131231345;
    public static int poster_4_3 = 2131231346;
    public static int presentation = 2131231347;
    public static int presentations_720_540 = 2131231348;
    public static int presentations_960_540 = 2131231349;
    public static int ratio_border = 2131231357;
    public static int search = 2131231384;
    public static int squareborder = 2131231408;
    public static int thumbler_graphic = 2131231428;
    public static int tumblr_image = 2131231432;
    public static int twitch_cover = 2131231433;
    public static int twitch_video_image = 2131231434;
    public static int twitter_cover = 2131231435;
    public static int twitter_post = 2131231436;
    public static int twitter_profile_image = 2131231437;
    public static int youtube_cover = 2131231439;
    public static int youtube_tablet_display = 2131231440;
    /**
     * As the last and largest value, 2131231441 closes the range that starts at 2131230727.
     */
    public static int youtube_thumbnail = 2131231441;
}
