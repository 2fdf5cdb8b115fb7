/*
 * Exposes the R.anim animation resource IDs as static int fields, read from R when the class is
 * first initialized.
 */
package com.zalvato.caricatureCartoonsToon;

public abstract class AnimationIds {
  public static int slide_down = R.anim.slide_down;
  public static int slide_in_right = R.anim.slide_in_right;
  public static int slide_out_right = R.anim.slide_out_right;
  public static int slide_up = R.anim.slide_up;
  public static int zoom_in = R.anim.zoom_in;
  public static int zoom_out = R.anim.zoom_out;
}
