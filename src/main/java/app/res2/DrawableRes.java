/*
 * Keeps named int values as non-final public static fields on an abstract class with nothing else
 * in it. Callers only read them by name, and the values climb with the names in character order,
 * each one unique.
 */
package app.res2;

public abstract class DrawableRes {

    public static int anim_thumb = 2131230859;
    public static int bottom_box_white = 2131230876;
    public static int customborderuserimage1 = 2131230943;
    public static int customborderuserimage2 = 2131230944;
    public static int eye1 = 2131230982;
    public static int feathermask = 2131230996;
    public static int feathermask_1 = 2131230997;
    /**
     * feathermask_10 sits between feathermask_1 and feathermask_2, at 2131230998 against
     * 2131230997 and 2131230999, so the number in a feathermask name cannot be turned into its
     * value arithmetically.
     */
    public static int feathermask_10 = 2131230998;
    public static int feathermask_2 = 2131230999;
    public static int feathermask_3 = 2131231000;
    public static int feathermask_4 = 2131231001;
    public static int feathermask_5 = 2131231002;
    public static int feathermask_6 = 2131231003;
    public static int feathermask_7 = 2131231004;
    public static int feathermask_8 = 2131231005;
    public static int feathermask_9 = 2131231006;
    public static int feathermask_beard = 2131231007;
    /**
     * Several icons come as a plain and a 1-suffixed pair, such as ic_beard 2131231047 and
     * ic_beard1 2131231048; these are distinct values, so picking the other member of a pair
     * yields a different entry.
     */
    public static int ic_beard = 2131231047;
    public static int ic_beard1 = 2131231048;
    public static int ic_color_dot = 2131231060;
    public static int ic_earrings = 2131231075;
    public static int ic_earrings1 = 2131231076;
    public static int ic_face = 2131231077;
    public static int ic_face1 = 2131231078;
    public static int ic_hair = 2131231081;
    public static int ic_hair1 = 2131231082;
    public static int ic_hat = 2131231083;
    public static int ic_hat1 = 2131231084;
    public static int ic_launcher_background = 2131231091;
    public static int ic_launcher_foreground = 2131231092;
    public static int ic_loaderror = 2131231095;
    public static int ic_none_black = 2131231110;
    public static int ic_premium = 2131231117;
    public static int ic_sunglasses = 2131231132;
    public static int ic_sunglasses1 = 2131231133;
    /**
     * painting1 to painting4 run 2131231319 to 2131231322, and painting_padding1 to
     * painting_padding4 follow at 2131231323 to 2131231326, so each paintingN and
     * painting_paddingN differ by exactly 4.
     */
    public static int painting1 = 2131231319;
    public static int painting2 = 2131231320;
    public static int painting3 = 2131231321;
    public static int painting4 = 2131231322;
    public static int painting_padding1 = 2131231323;
    public static int painting_padding2 = 2131231324;
    public static int painting_padding3 = 2131231325;
    public static int painting_padding4 = 2131231326;
    public static int pro1 = 2131231350;
    public static int selector_camera_capture = 2131231387;
    public static int squareborder = 2131231408;
    public static int squareborder_toggle = 2131231409;
    public static int user_face_indication_img = 2131231438;
}
