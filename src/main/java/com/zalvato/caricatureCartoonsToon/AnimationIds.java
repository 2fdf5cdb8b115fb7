package com.zalvato.caricatureCartoonsToon;

/**
 * Fields are not final, so they are not compile-time constants and cannot serve as switch case
 * labels.
 */
public abstract class AnimationIds {
  public static int slide_down = 2130772002;
  public static int slide_in_right = 2130772003;
  public static int slide_out_right = 2130772004;
  public static int slide_up = 2130772005;
  public static int zoom_in = 2130772009;
  public static int zoom_out = 2130772010;
}
