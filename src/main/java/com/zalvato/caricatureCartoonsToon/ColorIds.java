/*
 * Names color integers as literal values, listed by name with values rising in the same order. The
 * fields are public static and not final, so any code can reassign them, and they are not
 * compile-time constants, so none can serve as a switch case label.
 */
package com.zalvato.caricatureCartoonsToon;

/**
 * Abstract and holding only static fields, so callers read it by class name and never create it
 * directly.
 */
public abstract class ColorIds {
  public static int animeFontColor = 2131099677;
  public static int baseColor = 2131099685;
  public static int bg_gradient_shade = 2131099687;
  public static int bg_gradient_shade1 = 2131099688;
  public static int black = 2131099689;
  public static int bottomBoxColor = 2131099694;
  public static int box1 = 2131099697;
  public static int box2 = 2131099698;
  public static int box3 = 2131099699;
  public static int colorAccent = 2131099719;
  public static int colorPrimary = 2131099727;
  public static int colorPrimaryDark = 2131099728;
  public static int colorSecondary = 2131099730;
  public static int filter_bg = 2131099799;
  public static int gray = 2131099802;
  public static int grayAlpha = 2131099803;
  public static int grayDark = 2131099804;
  public static int homeBtnToggleColor = 2131099810;
  public static int makerFontColor = 2131099820;
  public static int matte_black = 2131099856;
  public static int purple_200 = 2131100176;
  public static int purple_500 = 2131100177;
  public static int purple_700 = 2131100178;
  public static int splashColor = 2131100191;
  public static int sticker_control_outline = 2131100193;
  public static int teal_200 = 2131100201;
  public static int teal_700 = 2131100202;
  public static int toggleColor = 2131100207;
  public static int top_button_radius_button_color = 2131100212;
  public static int transparent = 2131100213;
  public static int white = 2131100215;
  public static int whiteAlpha = 2131100217;
}
