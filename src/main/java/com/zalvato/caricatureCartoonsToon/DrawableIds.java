/*
 * Names drawable integers as literal values, sorted by field name with values rising in the same
 * order, so a new entry keeps both orders only if its value falls between those of its neighbours.
 * The fields are public static and not final: any code may reassign one, every reader then sees
 * the new value, and none can be a switch case label. Many names come in pairs where the second
 * adds a 1 and takes the next value, for example ic_home 2131231085 and ic_home1 2131231086.
 */
package com.zalvato.caricatureCartoonsToon;

/**
 * Abstract and holding only static fields, so callers read it by class name and never create it
 * directly.
 */
public abstract class DrawableIds {
  public static int anim_thumb1 = 2131230860;
  public static int badsmile = 2131230864;
  public static int badsmile1 = 2131230865;
  public static int bg_small = 2131230868;
  public static int black_patty1 = 2131230872;
  public static int border_black = 2131230873;
  public static int bottom_box_black = 2131230875;
  public static int bottom_box_white = 2131230876;
  public static int box1 = 2131230877;
  public static int box2 = 2131230878;
  public static int box3 = 2131230879;
  /**
   * The caricature_ and character_ entries carry numeric suffixes; within each group the values
   * run consecutively, 2131230892 to 2131230898 and then 2131230899 to 2131230903.
   */
  public static int caricature_1680851667158 = 2131230892;
  public static int caricature_1680851743028 = 2131230893;
  public static int caricature_1680851791554 = 2131230894;
  public static int caricature_1680851855454 = 2131230895;
  public static int caricature_1680851945829 = 2131230896;
  public static int caricature_1680852031170 = 2131230897;
  public static int caricature_1680852077655 = 2131230898;
  public static int character_1680062348473 = 2131230899;
  public static int character_1680062408601 = 2131230900;
  public static int character_1680062484629 = 2131230901;
  public static int character_1680062548708 = 2131230902;
  public static int character_1680062601116 = 2131230903;
  /**
   * Values jump between some neighbours, for example 2131230914 to 2131230945, so consecutive
   * values are not required.
   */
  public static int circle_gray = 2131230912;
  public static int circle_white = 2131230914;
  public static int delete = 2131230945;
  public static int delete4 = 2131230946;
  public static int delete_new = 2131230947;
  public static int download_icon = 2131230968;
  public static int edit_new = 2131230969;
  public static int excellent = 2131230980;
  public static int excellent1 = 2131230981;
  /**
   * face_thumb_1 to face_thumb_6 take six consecutive values, 2131230983 to 2131230988, so the
   * number in the name and the value advance together.
   */
  public static int face_thumb_1 = 2131230983;
  public static int face_thumb_2 = 2131230984;
  public static int face_thumb_3 = 2131230985;
  public static int face_thumb_4 = 2131230986;
  public static int face_thumb_5 = 2131230987;
  public static int face_thumb_6 = 2131230988;
  public static int good = 2131231008;
  public static int good1 = 2131231009;
  public static int ic_avatar = 2131231021;
  public static int ic_avatar1 = 2131231022;
  public static int ic_back = 2131231023;
  public static int ic_back1 = 2131231024;
  /**
   * The 22 ic_baseline_*_24 entries occupy one unbroken run of values, 2131231025 to 2131231046.
   */
  public static int ic_baseline_add_24 = 2131231025;
  public static int ic_baseline_arrow_back_ios_24 = 2131231026;
  public static int ic_baseline_arrow_back_ios_new_24 = 2131231027;
  public static int ic_baseline_done_24 = 2131231028;
  public static int ic_baseline_downloading_24 = 2131231029;
  public static int ic_baseline_error_outline_24 = 2131231030;
  public static int ic_baseline_expand_more_24 = 2131231031;
  public static int ic_baseline_feedback_24 = 2131231032;
  public static int ic_baseline_home_24 = 2131231033;
  public static int ic_baseline_info_24 = 2131231034;
  public static int ic_baseline_language_24 = 2131231035;
  public static int ic_baseline_library_books_24 = 2131231036;
  public static int ic_baseline_photo_camera_24 = 2131231037;
  public static int ic_baseline_privacy_tip_24 = 2131231038;
  public static int ic_baseline_question_answer_24 = 2131231039;
  public static int ic_baseline_question_mark_24 = 2131231040;
  public static int ic_baseline_send_24 = 2131231041;
  public static int ic_baseline_settings_24 = 2131231042;
  public static int ic_baseline_share_24 = 2131231043;
  public static int ic_baseline_shield_24 = 2131231044;
  public static int ic_baseline_star_outline_24 = 2131231045;
  public static int ic_baseline_thumb_up_alt_24 = 2131231046;
  public static int ic_bg = 2131231049;
  public static int ic_bg1 = 2131231050;
  public static int ic_caricature = 2131231053;
  public static int ic_caricature1 = 2131231054;
  public static int ic_comment = 2131231061;
  public static int ic_comment1 = 2131231062;
  public static int ic_discover = 2131231068;
  public static int ic_discover1 = 2131231069;
  public static int ic_done = 2131231070;
  public static int ic_done1 = 2131231071;
  public static int ic_draft = 2131231073;
  public static int ic_draft1 = 2131231074;
  public static int ic_home = 2131231085;
  public static int ic_home1 = 2131231086;
  public static int ic_loaderror = 2131231095;
  public static int ic_lock = 2131231096;
  public static int ic_love = 2131231097;
  public static int ic_love1 = 2131231098;
  public static int ic_more = 2131231099;
  public static int ic_moreapps = 2131231100;
  public static int ic_moreapps1 = 2131231101;
  public static int ic_mycreation = 2131231106;
  public static int ic_mycreation1 = 2131231107;
  public static int ic_next = 2131231108;
  public static int ic_none = 2131231109;
  public static int ic_pre = 2131231115;
  public static int ic_pre1 = 2131231116;
  public static int ic_premium = 2131231117;
  public static int ic_premium1 = 2131231118;
  /**
   * ic_pre, ic_premium and ic_previous sort by full name, which places ic_pre1 before ic_premium;
   * values still rise, 2131231116 to 2131231119.
   */
  public static int ic_previous = 2131231119;
  public static int ic_proversion1 = 2131231120;
  public static int ic_ratio = 2131231121;
  public static int ic_save = 2131231127;
  public static int ic_save1 = 2131231128;
  public static int ic_sticker = 2131231130;
  public static int ic_sticker1 = 2131231131;
  public static int ic_text = 2131231134;
  public static int ic_text1 = 2131231135;
  public static int ic_unlock = 2131231146;
  public static int ic_view = 2131231147;
  /**
   * Names sort by character code, so an underscore comes before a letter: ic_view precedes
   * iconsplash and share_new precedes sharee.
   */
  public static int iconsplash = 2131231151;
  public static int img = 2131231152;
  public static int img_selection = 2131231153;
  public static int info = 2131231154;
  public static int layeradjust = 2131231163;
  public static int layers = 2131231164;
  public static int layers_off = 2131231165;
  public static int lockimg = 2131231204;
  public static int off_fp = 2131231283;
  public static int on_fp = 2131231318;
  public static int plus_icon = 2131231340;
  public static int round_solid_gray = 2131231366;
  public static int round_solid_gray_border = 2131231367;
  public static int selector = 2131231385;
  public static int send = 2131231390;
  public static int share_new = 2131231406;
  public static int sharee = 2131231407;
  public static int squareborder = 2131231408;
  public static int star = 2131231410;
  /**
   * Last entry and highest value; a name sorting after it would need a larger value to keep the
   * order.
   */
  public static int transparent = 2131231431;
}
