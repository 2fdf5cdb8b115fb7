/*
 * Exposes two animation ids read from the app's R class.
 */
package res;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class AnimRes {
    public static int slide_in_right = R.anim.slide_in_right;
    public static int slide_out_right = R.anim.slide_out_right;
}
