/*
 * Names dimension integers as literal values, sorted by name with rising values; like the other ID
 * holders, the fields are mutable statics rather than constants.
 */
package com.zalvato.caricatureCartoonsToon;

public abstract class DimenIds {
  public static int drawable_sticker_width = 2131165340;
  public static int drawable_sticker_width1 = 2131165341;
  public static int grid_expected_size = 2131165349;
  public static int header_height = 2131165350;
  public static int padding_10dp = 2131165642;
  public static int sticker_height = 2131165671;
  public static int sticker_width = 2131165673;
  public static int text_size_20sp = 2131165696;
  public static int text_sticker_height = 2131165703;
  public static int text_sticker_width = 2131165704;
  public static int viewWidth = 2131165713;
}
