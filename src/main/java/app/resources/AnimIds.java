/*
 * Re-exports two animation ids from the generated R class.
 */
package app.resources;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class AnimIds {
    public static  int slide_in_right=R.anim.slide_in_right;
    public static  int slide_out_right=R.anim.slide_out_right;
}
